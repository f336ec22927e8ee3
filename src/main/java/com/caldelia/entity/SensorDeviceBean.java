/*
 * Reply of the sensor list of one monitoring site: the sensors (rows), the site's dust pass rate
 * as text, and, as in DataLineBean, the curve of the first sensor.
 */
package com.caldelia.entity;

import java.util.List;

public class SensorDeviceBean extends DataLineBean {

    private List<RowsBean> rows;
    private String dustPassRate;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public String getDustPassRate() {
        return dustPassRate;
    }

    public void setDustPassRate(String dustPassRate) {
        this.dustPassRate = dustPassRate;
    }

    /**
     * One sensor of the site with its latest reading.
     */
    public static class RowsBean {
        private String sensorId;
        private String name;
        private String sensorType;
        private String icon;
        private String newestData;
        /**
         * Epoch seconds as a numeric string; "0" means never updated.
         */
        private String dataUpdateTime;
        /**
         * Status code: "-1" not updated, "0" normal, "1" to "4" alarm levels, "5" warning off,
         * "6" offline, "9"/"10" high/low, "12"/"13" high/low alarm.
         */
        private String state;
        /**
         * 0 shows the reduced status (only offline and normal), any other value the full one.
         */
        private int showState;
        /**
         * 1 when an offline sensor lost its power.
         */
        private int sitePower;

        public String getSensorId() {
            return sensorId;
        }

        public void setSensorId(String sensorId) {
            this.sensorId = sensorId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSensorType() {
            return sensorType;
        }

        public void setSensorType(String sensorType) {
            this.sensorType = sensorType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNewestData() {
            return newestData;
        }

        public void setNewestData(String newestData) {
            this.newestData = newestData;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }

        public int getSitePower() {
            return sitePower;
        }

        public void setSitePower(int sitePower) {
            this.sitePower = sitePower;
        }
    }
}
