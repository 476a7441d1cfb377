/*
 * Shows calendar time configurations, binding each WorkSheetCalendarViewTimeConfig with all
 * worksheet controls and the list size to a WorkSheetViewCalendarTimesViewHolder. Row actions go
 * through OnTimesClickListener, which each holder receives when created. Both lists are kept as
 * given at construction, so edits to the caller's list show only after that list is redrawn.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewCalendarTimesViewHolder;

import java.util.ArrayList;

public class WorkSheetViewCalendarTimesAdapter extends RecyclerView.Adapter {
    /**
     * Held as passed in, not copied; the adapter has no setter for a new list.
     */
    private final ArrayList<WorkSheetCalendarViewTimeConfig> mDataList;
    private final ArrayList<WorksheetTemplateControl> mAllControls;
    private OnTimesClickListener mOnTimesClickListener;

    public WorkSheetViewCalendarTimesAdapter(ArrayList<WorksheetTemplateControl> allControls,
                                             ArrayList<WorkSheetCalendarViewTimeConfig> dataList) {
        mAllControls = allControls;
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders get the listener now, so setOnTimesClickListener must come before the list is
        // first laid out.
        return new WorkSheetViewCalendarTimesViewHolder(parent, mOnTimesClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder gets the total count along with its own entry and the full control list.
        if (holder instanceof WorkSheetViewCalendarTimesViewHolder) {
            ((WorkSheetViewCalendarTimesViewHolder) holder).bind(mDataList.get(position), mAllControls, mDataList.size());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnTimesClickListener(OnTimesClickListener onTimesClickListener) {
        mOnTimesClickListener = onTimesClickListener;
    }

    /**
     * Actions from a time row: choosing a start or end time on a given view, a long click,
     * deleting a time group and clearing a tag, each reported with a position.
     */
    public interface OnTimesClickListener {
        void onStartOrEndTimeSelectClick(View textView, int position, boolean startTime);

        void onItemLongClick(int position);

        void onTimeGroupDelete(int layoutPosition);

        void onTagClear(int position);
    }
}
