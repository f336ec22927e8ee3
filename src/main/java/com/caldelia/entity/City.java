/*
 * A city of the address picker with its regions.
 */
package com.caldelia.entity;

import java.util.List;

public class City {

    private int id;
    private String name;
    private List<Region> regions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
