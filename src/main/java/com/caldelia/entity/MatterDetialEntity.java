/*
 * Reply of a content item's detail (matterDetail, textDetail, dictDetail, classicDetail): its
 * title, whether the user has it as a favourite (is_fond 1) and its audio file.
 */
package com.caldelia.entity;

public class MatterDetialEntity {

    private String title;
    private int is_fond;
    private PartListBean.CoversBean use_audio;

    public String getTitle() {
        return title;
    }

    public int getIs_fond() {
        return is_fond;
    }

    public PartListBean.CoversBean getUse_audio() {
        return use_audio;
    }
}
