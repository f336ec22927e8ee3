/*
 * The question history list: rows as HistoryBookAdapter draws them.
 */
package com.caldelia.location.adapter;

import android.content.Context;

import com.caldelia.entity.HistoryBook;

import java.util.List;

public class HistoryQuestionAdapter extends HistoryBookAdapter {

    public HistoryQuestionAdapter(Context context, List<HistoryBook> datas) {
        super(context, datas);
    }
}
