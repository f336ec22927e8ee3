/*
 * Reply of the operations map's sites and routes: each monitoring site with its number, position
 * and statuses, and each planned route with its points and state (1 drawn green, other red).
 */
package com.caldelia.entity;

import java.util.List;

/**
 * The reply is read into two independent lists of nested beans, the sites and the routes, which
 * share no state. The top-level lists have getters only, so they get their values only from the
 * reply being read in. Each route carries its own list of points.
 */
public class CarRoteDataBean {

    /**
     * Never initialised here, so this is null, not an empty list, when the reply has no sites.
     */
    private List<SitesBean> sites;
    private List<RoutesBean> routes;

    public List<SitesBean> getSites() {
        return sites;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    /**
     * One site. qualityStatus 3 is red, 2 yellow; oreSiteStatus or sitePower 1 shows it grey.
     */
    public static class SitesBean {

        private String oreSiteId;
        private String num;
        private String name;
        /**
         * The site's position as text.
         */
        private String site;
        /**
         * Like oreSiteStatus, this has no setter, so a site built in code rather than read from a
         * reply keeps 0 here.
         */
        private int qualityStatus;
        private int oreSiteStatus;
        private int sitePower;
        private double lat;
        private double lng;

        public String getOreSiteId() {
            return oreSiteId;
        }

        public void setOreSiteId(String oreSiteId) {
            this.oreSiteId = oreSiteId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public int getQualityStatus() {
            return qualityStatus;
        }

        public int getOreSiteStatus() {
            return oreSiteStatus;
        }

        public int getSitePower() {
            return sitePower;
        }

        public void setSitePower(int sitePower) {
            this.sitePower = sitePower;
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

    public static class RoutesBean {

        /**
         * An int that defaults to 0 when the reply omits it; 0 is not 1, so under the class rule
         * such a route is drawn red, not green.
         */
        private int routeState;
        private List<CoordinatelistBean> coordinatelist;

        public int getRouteState() {
            return routeState;
        }

        public List<CoordinatelistBean> getCoordinatelist() {
            return coordinatelist;
        }

        public static class CoordinatelistBean {

            private double lat;
            /**
             * Named lon, not lng as in SitesBean, so the reply's point key is "lon" and a route's
             * points are read with getLon where a site's position uses getLng.
             */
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

            public void setLon(double lon) {
                this.lon = lon;
            }
        }
    }
}
