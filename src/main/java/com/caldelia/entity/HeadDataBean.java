/*
 * Reply of the workbench header (head_data): the unread alarm message count, the dust pass rate
 * (percent, 0-100) and average dust, and the sensor tiles (name, icon address, newest reading).
 */
package com.caldelia.entity;

import java.util.List;

public class HeadDataBean {

    private int message;
    private int dustRate;
    private String averageDust;
    private List<RowsBean> rows;

    public int getMessage() {
        return message;
    }

    public int getDustRate() {
        return dustRate;
    }

    public String getAverageDust() {
        return averageDust;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String name;
        private String icon;
        private String newestData;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewestData() {
            return newestData;
        }
    }
}
