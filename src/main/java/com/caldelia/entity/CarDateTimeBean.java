/*
 * Reply of the driving records of one vehicle on one day: one entry per record with its id, the
 * vehicle name and the record's time text. The valve dialog also fills entries by hand, with a
 * duration label as recordTime, to list its preset durations.
 */
package com.caldelia.entity;

import java.util.List;

public class CarDateTimeBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private String vehicleName;
        private String recordTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
