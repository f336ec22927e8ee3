/*
 * One locally saved sensor-binding form of a site: host device code, card number, the chosen sensor
 * ids and their names, keyed by the site's ore_id.
 */
package com.caldelia.entity;

/**
 * Every field is a String or Long reference, so all start null; the no-argument constructor leaves
 * them null and each setter stores its argument unchecked.
 */
public class ScanModel {
    /**
     * A boxed Long, so the id can be null.
     */
    private Long id;
    private String ore_id;
    private String device_id;
    private String wulian_id;
    /**
     * One String holds every chosen sensor id, so several ids share a single text value; the
     * format that joins them is set by whoever writes the field, not here.
     */
    private String sensor_list;
    /**
     * One String for all the chosen names; nothing here keeps it in step with sensor_list, so a
     * writer must update the two together.
     */
    private String allname;

    /**
     * Arguments fill the fields in declaration order (id, ore_id, device_id, wulian_id,
     * sensor_list, allname); all but id are String, so a swapped pair still compiles and silently
     * stores device_id's value under wulian_id.
     */
    public ScanModel(Long id, String ore_id, String device_id, String wulian_id, String sensor_list, String allname) {
        this.id = id;
        this.ore_id = ore_id;
        this.device_id = device_id;
        this.wulian_id = wulian_id;
        this.sensor_list = sensor_list;
        this.allname = allname;
    }

    public ScanModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOre_id() {
        return ore_id;
    }

    public void setOre_id(String ore_id) {
        this.ore_id = ore_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getWulian_id() {
        return wulian_id;
    }

    public void setWulian_id(String wulian_id) {
        this.wulian_id = wulian_id;
    }

    public String getSensor_list() {
        return sensor_list;
    }

    public void setSensor_list(String sensor_list) {
        this.sensor_list = sensor_list;
    }

    public String getAllname() {
        return allname;
    }

    public void setAllname(String allname) {
        this.allname = allname;
    }

}
