/*
 * One page of the user's punch-card records, newest first, with the page numbers.
 */
package com.caldelia.location.bean;

import java.util.List;

public class PunchCardEntity {
    private int current_page;
    private int last_page;
    private List<PunchCard> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<PunchCard> getData() {
        return data;
    }
}
