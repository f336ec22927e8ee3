/*
 * A section header of the knowledge area's sectioned list: its title and description.
 */
package com.caldelia.entity;

public class SecBean {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
