/*
 * A region (district) of the address picker; its id is what the profile stores.
 */
package com.caldelia.entity;

public class Region {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
