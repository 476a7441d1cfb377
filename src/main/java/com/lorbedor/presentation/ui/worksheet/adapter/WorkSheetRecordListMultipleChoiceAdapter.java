/*
 * Shows TaskProjectOption entries and binds each one with a single showColor flag shared by all
 * rows. With the one-argument constructor the flag keeps its default of false.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordListMultipleChoiceViewHolder;

import java.util.ArrayList;

/**
 * 多选一列Adapter
 */

public class WorkSheetRecordListMultipleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private boolean mShowColor;

    public WorkSheetRecordListMultipleChoiceAdapter(ArrayList<TaskProjectOption> dataList) {
        mDataList = dataList;
    }

    /**
     * Use this constructor when option colors should be shown.
     */
    public WorkSheetRecordListMultipleChoiceAdapter(ArrayList<TaskProjectOption> dataList, boolean showColor) {
        mDataList = dataList;
        mShowColor = showColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetRecordListMultipleChoiceViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetRecordListMultipleChoiceViewHolder) {
            ((WorkSheetRecordListMultipleChoiceViewHolder) holder).bind(mDataList.get(position), mShowColor);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed in must not be null.
        return mDataList.size();
    }


}
