/*
 * Reply of the sprinkler-vehicle list of one mining enterprise: the water level and sprinkler
 * volume summaries as text, and one entry per vehicle with its plate, position and status.
 */
package com.caldelia.entity;

import java.util.List;

public class CarMangerEntity {

    private String waterLevel;
    private String sprinklerVolume;
    private List<SprinklersBean> sprinklers;

    public String getWaterLevel() {
        return waterLevel;
    }

    public String getSprinklerVolume() {
        return sprinklerVolume;
    }

    public List<SprinklersBean> getSprinklers() {
        return sprinklers;
    }

    /**
     * One vehicle. state and onlineStatus are codes (onlineStatus 0 online, 1 offline); the water
     * volume, mileage and nearest water point are shown as text.
     */
    public static class SprinklersBean {
        private String id;
        private String name;
        private String licensePlate;
        private int state;
        private int onlineStatus;
        private String waterVolume;
        private String totalMileage;
        private String recentWaterPoint;
        private double lat;
        private double lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getWaterVolume() {
            return waterVolume;
        }

        public String getTotalMileage() {
            return totalMileage;
        }

        public String getRecentWaterPoint() {
            return recentWaterPoint;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
