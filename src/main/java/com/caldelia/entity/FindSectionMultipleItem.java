/*
 * Wraps either a section header with its SecBean or a PartListBean row for a sectioned list with
 * several view types, and picks a row's view type from the bean's type key.
 */
package com.caldelia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class FindSectionMultipleItem extends SectionMultiEntity<PartListBean> implements MultiItemEntity {

    public static final int STUDY = 1;
    public static final int ASK = 2;
    private int itemType;

    public SecBean secBean;
    public PartListBean partListBean;

    public FindSectionMultipleItem(boolean isHeader, String header, SecBean secBean) {
        super(isHeader, header);
        this.secBean = secBean;
    }

    public FindSectionMultipleItem(PartListBean partListBean) {
        super(partListBean);
        this.partListBean = partListBean;
        convertType(partListBean);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The keys "text", "study" and "classic" map to STUDY (1), and "matter" and "dict" map to ASK
     * (2). Any other key, and every header item, keeps itemType 0. A null key throws
     * NullPointerException at the switch.
     */
    private void convertType(PartListBean partListBean) {
        switch (partListBean.getTypes().getKey()) {
            case "text":
            case "study":
            case "classic":
                itemType = STUDY;
                break;

            case "matter":
            case "dict":
                itemType = ASK;
                break;
        }
    }

}
