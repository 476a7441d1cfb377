/*
 * Lists worksheet template controls, one row each, with a shared divider flag. Each row holder
 * receives the switch-change listener when it is created, so holders created before
 * setOnSwitchCheckChangeListener keep a null listener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardFiledSettingViewHolder;

import java.util.ArrayList;

public class WorkSheetCardFiledSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private final boolean mShowDivider;

    public WorkSheetCardFiledSettingAdapter(ArrayList<WorksheetTemplateControl> dataList, boolean showDivider) {
        // Keeps the caller's list itself rather than a copy, so outside changes appear after the
        // adapter is notified.
        mDataList = dataList;
        mShowDivider = showDivider;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read at holder creation, not at bind time.
        return new WorkSheetCardFiledSettingViewHolder(parent, mOnSwitchCheckChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetCardFiledSettingViewHolder) {
            ((WorkSheetCardFiledSettingViewHolder) holder).bind(mDataList.get(position), mShowDivider);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly; there is no header or empty row.
        return mDataList.size();
    }
    private OnSwitchCheckChangeListener mOnSwitchCheckChangeListener;

    public void setOnSwitchCheckChangeListener(OnSwitchCheckChangeListener onSwitchCheckChangeListener) {
        mOnSwitchCheckChangeListener = onSwitchCheckChangeListener;
    }

    /**
     * Receives the new checked state and a position; which position is passed is up to the row
     * holder.
     */
    public interface OnSwitchCheckChangeListener {
        void onCheckChanged(boolean isChecked, int position);
    }
}
