/*
 * Lists study articles, with each row showing chapter and title joined by a space and the creation
 * day.
 */
package com.caldelia.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.entity.StudyActicleEntity;
import com.caldelia.location.R;

public class AdapterStudyActicle extends BaseQuickAdapter<StudyActicleEntity.ArticlesBean.DataBean,BaseViewHolder> {

    public AdapterStudyActicle() {
        super(R.layout.item_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyActicleEntity.ArticlesBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getChapter()+" "+item.getTitle());
        // create_time is in seconds, so it is scaled by 1000 to milliseconds before TimeUtils
        // formats it as year-month-day in the default time zone.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreate_time()*1000,"yyyy-MM-dd"));
    }
}
