/*
 * Renders a schedule list row that shows only the day string from ScheduleToCreateVM in its one
 * text view.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListTodayCreateAdapterItem extends BaseAdapterItem<ScheduleToCreateVM> {

    TextView mTvScheduleDateDay;

    @Override
    public void bind(List<ScheduleToCreateVM> data, ScheduleToCreateVM model, int position, boolean selected) {
        // A null model leaves the previous text on a reused row instead of clearing it.
        if(model != null){
            mTvScheduleDateDay.setText(model.getDayStr());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_create;
    }

    @Override
    public void setViews() {

    }
}
