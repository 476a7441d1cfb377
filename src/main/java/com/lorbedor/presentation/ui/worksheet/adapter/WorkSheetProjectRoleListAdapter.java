/*
 * Lists ProjectRole rows and forwards long clicks through the listener given to each holder at
 * creation. The constructor removes null entries so that binding never receives null. Because the
 * adapter keeps the same ArrayList it was given, that removal also changes the caller's list.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetProjectRoleListViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The long click listener must be set before the first layout, because holders read it only when
 * they are created.
 */
public class WorkSheetProjectRoleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ProjectRole> mDataList = new ArrayList<>();

    private OnRecyclerItemLongClickListener mItemLongClickListener;

    public WorkSheetProjectRoleListAdapter(ArrayList<ProjectRole> dataList) {
        mDataList = dataList;
        // 移除空元素
        try {
            // Removing through the iterator avoids a ConcurrentModificationException; for example
            // [a, null, b] becomes [a, b]. A null list throws here, the exception is caught and
            // printed, and getItemCount then returns 0.
            Iterator iterator = mDataList.iterator();
            while (iterator.hasNext()) {
                ProjectRole entry = (ProjectRole) iterator.next();
                if (entry == null) {
                    iterator.remove();
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetProjectRoleListViewHolder(parent, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetProjectRoleListViewHolder) {
            ((WorkSheetProjectRoleListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener onItemLongClickListener) {
        mItemLongClickListener = onItemLongClickListener;
    }
}
