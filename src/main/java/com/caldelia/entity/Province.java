/*
 * A province of the address picker with its cities.
 */
package com.caldelia.entity;

import java.util.List;

public class Province {

    private int id;
    private String name;
    private List<City> citys;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCitys() {
        return citys;
    }
}
