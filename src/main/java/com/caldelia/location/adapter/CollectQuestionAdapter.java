/*
 * The question favourites list: rows as CollectBookAdapter draws them.
 */
package com.caldelia.location.adapter;

import android.content.Context;

import com.caldelia.location.bean.CollectBean;

import java.util.List;

public class CollectQuestionAdapter extends CollectBookAdapter {

    public CollectQuestionAdapter(Context context, List<CollectBean> datas) {
        super(context, datas);
    }
}
