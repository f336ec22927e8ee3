/*
 * Reply of a sprinkling run's track, for the live duty track and for the playback: the travelled
 * points (each with its id, the cursor of the next poll), the planned route, the sites on the way,
 * what the vehicle has left (water, mileage, time), whether the run is over, and the announcements
 * to speak.
 */
package com.caldelia.entity;

import java.util.List;

public class SaShuiHuiFangBean {

    private List<CoordinatesBean> coordinates;
    private List<NavigationPathsBean> navigationPaths;
    private List<OreSitesBean> oreSites;
    /**
     * Water left in cubic metres, mileage left in km and time left in minutes, as text.
     */
    private String remainingWater;
    private String remainingMileage;
    private String remainingTime;
    /**
     * Water sprinkled in the run, in cubic metres, as text.
     */
    private String sprinklingAmount;
    private boolean finish;
    /**
     * Non-zero when the vehicle has just reached a site; arriveContent is then spoken.
     */
    private int arriveSite;
    private String arriveContent;
    /**
     * True when the remaining water, mileage and time should be spoken.
     */
    private boolean broadcastVoice;

    public List<CoordinatesBean> getCoordinates() {
        return coordinates;
    }

    public List<NavigationPathsBean> getNavigationPaths() {
        return navigationPaths;
    }

    public List<OreSitesBean> getOreSites() {
        return oreSites;
    }

    public String getRemainingWater() {
        return remainingWater;
    }

    public String getRemainingMileage() {
        return remainingMileage;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getSprinklingAmount() {
        return sprinklingAmount;
    }

    public boolean isFinish() {
        return finish;
    }

    public int getArriveSite() {
        return arriveSite;
    }

    public String getArriveContent() {
        return arriveContent;
    }

    public boolean isBroadcastVoice() {
        return broadcastVoice;
    }

    public static class CoordinatesBean {

        private int id;
        private double lat;
        private double lng;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

    public static class NavigationPathsBean {

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }
    }

    public static class OreSitesBean {

        private String name;
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
