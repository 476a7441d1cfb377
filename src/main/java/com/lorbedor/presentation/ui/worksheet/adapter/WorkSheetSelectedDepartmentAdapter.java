/*
 * Shows selected departments in a RecyclerView, one SelectDepartment per row, each drawn by
 * WorkSheetSelectedDepartmentViewHolder. The list and the full-path flag are fixed by the
 * constructor, and the table-view flag from setIsTableView is passed on each later bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSelectedDepartmentViewHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetSelectedDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SelectDepartment> mValues = new ArrayList<>();
    private boolean mIsTableView;
    private final boolean mIsShowAllPath;

    public WorkSheetSelectedDepartmentAdapter(ArrayList<SelectDepartment> values, boolean isShowAllPath) {
        // The caller's list is kept by reference rather than copied, so later changes to it show
        // up once the adapter is notified.
        mValues = values;
        WorkSheetControlUtils.handleDepartmentDelateValuesShow(values);
        mIsShowAllPath = isShowAllPath;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetSelectedDepartmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetSelectedDepartmentViewHolder) {
            ((WorkSheetSelectedDepartmentViewHolder) holder).bind(mValues.get(position), mIsTableView, mIsShowAllPath);
        }
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Does not notify the adapter, so the flag reaches rows only when they are bound again.
     */
    public void setIsTableView(boolean isTableView) {
        mIsTableView = isTableView;
    }
}
