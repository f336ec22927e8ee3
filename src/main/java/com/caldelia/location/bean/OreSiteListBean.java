/*
 * Holds a list of ore-site rows together with a total count. Each row carries identifiers, a name,
 * an icon, position text, coordinates as doubles, several int status codes and an optional
 * gatherEquipment object whose isOnline is the only value it holds.
 */
package com.caldelia.location.bean;

import java.util.List;

public class OreSiteListBean {

    /**
     * total is kept apart from rows, so it can differ from rows.size(); nothing here keeps the two
     * in step.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be created without an OreSiteListBean instance.
     */
    public static class RowsBean {
        private String id;
        private String icon;
        private String airQuality;
        private String position;
        /**
         * isFixed, qualityStatus, sitePower and oreSiteStatus are plain ints that default to 0
         * when never set; their codes are not interpreted in this class.
         */
        private int isFixed;
        private int qualityStatus;
        private int sitePower;
        private int oreSiteStatus;
        private String num;
        private String oreSiteId;
        private String name;
        /**
         * Coordinates are doubles defaulting to 0.0, so a row whose lng and lat were never set
         * reads as 0,0 rather than as missing.
         */
        private double lng;
        private double lat;
        private String tunnelArea;

        /**
         * Public and also exposed by getter and setter; it stays null unless set, so callers must
         * check it before reading isOnline.
         */
        public Equipment gatherEquipment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAirQuality() {
            return airQuality;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setAirQuality(String airQuality) {
            this.airQuality = airQuality;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getIsFixed() {
            return isFixed;
        }

        public void setIsFixed(int isFixed) {
            this.isFixed = isFixed;
        }

        public int getQualityStatus() {
            return qualityStatus;
        }

        public void setQualityStatus(int qualityStatus) {
            this.qualityStatus = qualityStatus;
        }

        public int getSitePower() {
            return sitePower;
        }

        public void setSitePower(int sitePower) {
            this.sitePower = sitePower;
        }

        public int getOreSiteStatus() {
            return oreSiteStatus;
        }

        public void setOreSiteStatus(int oreSiteStatus) {
            this.oreSiteStatus = oreSiteStatus;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOreSiteId() {
            return oreSiteId;
        }

        public void setOreSiteId(String oreSiteId) {
            this.oreSiteId = oreSiteId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTunnelArea() {
            return tunnelArea;
        }

        public void setTunnelArea(String tunnelArea) {
            this.tunnelArea = tunnelArea;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public Equipment getGatherEquipment() {
            return gatherEquipment;
        }

        /**
         * Non-static inner class: an Equipment created in code needs an enclosing row, as in
         * row.new Equipment(), and keeps a reference to that row.
         */
        public class Equipment {
            /**
             * Int flag defaulting to 0; its codes are not interpreted here.
             */
            private int isOnline;

            public int getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }
        }

        public void setGatherEquipment(Equipment gatherEquipment) {
            this.gatherEquipment = gatherEquipment;
        }
    }
}
