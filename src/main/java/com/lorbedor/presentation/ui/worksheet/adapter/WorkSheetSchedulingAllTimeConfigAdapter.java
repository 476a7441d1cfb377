/*
 * Lists calendar-view time configurations, binding each with the full template control list. The
 * configuration list is kept by reference, while the control list is cloned once at construction.
 * As a result, later additions to or removals from the caller's control list do not reach the
 * holders, but the control objects themselves are still shared.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSchedulingAllTimeConfigViewHolder;

import java.util.ArrayList;

public class WorkSheetSchedulingAllTimeConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WorkSheetCalendarViewTimeConfig> mDataList = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mAllControls;

    public WorkSheetSchedulingAllTimeConfigAdapter(ArrayList<WorkSheetCalendarViewTimeConfig> datas, ArrayList<WorksheetTemplateControl> allControls) {
        mDataList = datas;
        // A null allControls throws inside clone; the exception is printed and mAllControls stays
        // null, so holders receive null.
        try {
            mAllControls = (ArrayList<WorksheetTemplateControl>) allControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetSchedulingAllTimeConfigViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is bound with the same cloned control list and only its own configuration.
        if (holder instanceof WorkSheetSchedulingAllTimeConfigViewHolder) {
            ((WorkSheetSchedulingAllTimeConfigViewHolder)holder).bind(mDataList.get(position), mAllControls);
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, because the constructor stores the caller's list as given.
        return mDataList != null ? mDataList.size() : 0;
    }
}
