/*
 * Returns layout id 0 and does nothing in setViews or bind. It extends the raw BaseAdapterItem
 * type, so bind takes a raw List and an IListItem.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListLoadMoreAdapterItem extends BaseAdapterItem {
    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List data, IListItem model, int position, boolean selected) {

    }
}
