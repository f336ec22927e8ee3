/*
 * One page of the user's favourites: the rows and the page numbers that tell whether more follow.
 */
package com.caldelia.location.bean;

import java.util.List;

public class CollectEntity {
    private int current_page;
    private int last_page;
    private List<CollectBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<CollectBean> getData() {
        return data;
    }
}
