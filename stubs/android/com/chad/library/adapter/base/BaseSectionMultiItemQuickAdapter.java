// Replacement for BaseRecyclerViewAdapterHelper 2.x's BaseSectionMultiItemQuickAdapter: header rows in one layout, data rows in a layout per item type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

/**
 * Rows with isHeader set get the header layout and convertHead; other rows get the layout
 * registered for their type, or 0 if none is registered.
 */
public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionMultiEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /** View type of header rows. */
    public static final int SECTION_HEADER_VIEW = 0x444;

    private final SparseIntArray layouts = new SparseIntArray();
    private final int sectionHeadResId;

    public BaseSectionMultiItemQuickAdapter(int sectionHeadResId, List<T> data) {
        super(data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item.isHeader ? SECTION_HEADER_VIEW : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? sectionHeadResId : layouts.get(viewType);
    }

    @Override
    protected void bindItem(K holder, T item) {
        if (item.isHeader) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
