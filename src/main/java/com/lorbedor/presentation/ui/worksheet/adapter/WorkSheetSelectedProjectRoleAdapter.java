/*
 * Shows selected project roles in a RecyclerView, one ProjectRole per row, bound through
 * WorkSheetSelectedProjectRoleViewHolder with a table-view flag set by setIsTableView.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSelectedProjectRoleViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetSelectedProjectRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ProjectRole> mValues = new ArrayList<>();
    private boolean mIsTableView;

    public WorkSheetSelectedProjectRoleAdapter(ArrayList<ProjectRole> values) {
        mValues = values;
        // Null entries are removed in place from the shared list, so the caller's list changes
        // too: [a, null, b] becomes [a, b] and the count is 2. A null list throws inside the try
        // and the exception is logged, which leaves mValues null, so getItemCount reports 0.
        try {
            Iterator<ProjectRole> it  = values.iterator();
            while (it.hasNext()) {
                if (it.next() == null) {
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetSelectedProjectRoleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetSelectedProjectRoleViewHolder) {
            ((WorkSheetSelectedProjectRoleViewHolder) holder).bind(mValues.get(position), mIsTableView);
        }
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * Each position gets its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setIsTableView(boolean isTableView) {
        mIsTableView = isTableView;
    }
}
