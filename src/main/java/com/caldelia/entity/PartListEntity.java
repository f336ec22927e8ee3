/*
 * Reply of one page of a knowledge-area list (studyList, askList, classicList, textList,
 * dictList): its rows.
 */
package com.caldelia.entity;

import java.util.List;

public class PartListEntity {

    private List<PartListBean> data;

    public List<PartListBean> getData() {
        return data;
    }
}
