/*
 * Reply of the water-collection point list: one entry per point with its id, name, position and
 * photo address.
 */
package com.caldelia.entity;

import java.util.List;

public class CaiShuiBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private double lat;
        private double lng;
        /**
         * Address of the point's photo; null when it has none.
         */
        private String image;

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

        public String getImage() {
            return image;
        }
    }
}
