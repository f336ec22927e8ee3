/*
 * A page of question threads; the thread screen keeps a list of its rows.
 */
package com.caldelia.entity;

import java.util.List;

public class Ask_ListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
