/*
 * Displays a section header row in the schedule list by putting the label from
 * ScheduleListHeaderVM into its one text view.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListHeaderAdapterItem extends BaseAdapterItem<ScheduleListHeaderVM> {

    TextView mTvScheduleListHeader;

    @Override
    public void bind(List<ScheduleListHeaderVM> data, ScheduleListHeaderVM model, int position, boolean selected) {
        // There is no null check here, unlike the other schedule row items, so model must not be
        // null.
        mTvScheduleListHeader.setText(model.getLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_header;
    }

    @Override
    public void setViews() {

    }
}
