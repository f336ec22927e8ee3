/*
 * Reply of the weather-station history of one mining enterprise: its sensor types (rows), the
 * history records (history) and, as in DataLineBean, the curve of the first type with its unit.
 */
package com.caldelia.entity;

import java.util.List;

public class WeatherHistoryBean extends DataLineBean {

    private List<RowsBean> rows;
    private List<HistoryBean> history;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    /**
     * One sensor type of the station: its name and its type code (1 temperature, 2 humidity,
     * 3 particulate matter).
     */
    public static class RowsBean {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One history record: three readings as text and the date-time text they were taken at.
     */
    public static class HistoryBean {
        private String data1;
        private String data2;
        private String data3;
        private String dateTime;

        public String getData1() {
            return data1;
        }

        public String getData2() {
            return data2;
        }

        public String getData3() {
            return data3;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
