/*
 * One page of the message list: its rows, the page number and the number of the last page.
 */
package com.caldelia.entity;

import java.util.List;

public class MessageListEntity {

    private int current_page;
    private int last_page;
    private List<MessageBean.RowsBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<MessageBean.RowsBean> getData() {
        return data;
    }
}
