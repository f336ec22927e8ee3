/*
 * The edited water-collection point the edit screen sends as JSON: id, name, coordinates and
 * altitude as typed.
 */
package com.caldelia.entity;

/**
 * Each value is held as a String behind a plain getter and setter, so nothing here parses, checks
 * or converts it, and a blank or malformed entry passes through unchanged.
 */
public class CaishuiModel {

    private String id;
    private String name;
    /**
     * Text, unlike the double lat and lng of CaiShuiBean.ListBean, so coordinates copied from a
     * list entry need converting to text.
     */
    private String lat;
    private String lng;
    private String altitude;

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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }
}
