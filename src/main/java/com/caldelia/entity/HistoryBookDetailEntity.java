/*
 * A list of history rows; each row carries the item it recorded (rinfo).
 */
package com.caldelia.entity;

import java.util.List;

public class HistoryBookDetailEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private HistoryBook rinfo;

        public HistoryBook getRinfo() {
            return rinfo;
        }
    }
}
