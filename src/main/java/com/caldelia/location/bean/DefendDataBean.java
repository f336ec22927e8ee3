/*
 * Reply of the project record call: the record sits under result and holds the project's name,
 * address, altitude, latitude and longitude as text.
 */
package com.caldelia.location.bean;

/**
 * Its one field, result, stays null until setResult is called or a reply fills it, so callers must
 * check getResult before reading the record.
 */
public class DefendDataBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static and open so that DataDefendBean can extend it and add oreInfoId; the setters let a
     * screen fill the typed values into that subclass before it is sent as "oreInfo".
     */
    public static class ResultBean {
        private String name;
        private String address;
        /**
         * Altitude, latitude and longitude are kept as String, not parsed numbers, so the text is
         * stored and sent as it was typed, with no range check here.
         */
        private String altitude;
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAltitude() {
            return altitude;
        }

        public void setAltitude(String altitude) {
            this.altitude = altitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
