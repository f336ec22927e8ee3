/*
 * One page of the recent history split by day: today's rows and the earlier ones.
 */
package com.caldelia.entity;

import java.util.List;

public class HistoryBookEntity {
    private List<HistoryBookDetailEntity.DataBean> today;
    private HistoryBookDetailEntity before;

    public List<HistoryBookDetailEntity.DataBean> getToday() {
        return today;
    }

    public HistoryBookDetailEntity getBefore() {
        return before;
    }
}
