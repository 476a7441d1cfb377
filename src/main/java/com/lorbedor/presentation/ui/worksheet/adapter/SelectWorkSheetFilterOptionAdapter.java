/*
 * Lists filter options sorted by their natural order. Each holder receives its option and the
 * option above it, or null for the first row. Options marked deleted stay in the list but collapse
 * to zero height when their row attaches to the window, which keeps positions aligned with the
 * data.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterOptionViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class SelectWorkSheetFilterOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<TaskProjectOption> mOptions = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkSheetFilterOptionAdapter(ArrayList<TaskProjectOption> options) {
        this.mOptions = options;

        // Sorts the caller's list in place, since the same reference was stored. The list must be
        // non-null here.
        Collections.sort(mOptions);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkSheetFilterOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 has no predecessor, so null is passed. For example, position 2 gets options 2
        // and 1.
        if (holder instanceof SelectWorkSheetFilterOptionViewHolder) {
                ((SelectWorkSheetFilterOptionViewHolder) holder).bind(mOptions.get(position),  position > 0 ? mOptions.get(position - 1) : null);
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Has no bounds or null guard, so every attached position must lie within mOptions.
        int position = holder.getLayoutPosition();
        TaskProjectOption projectOption = mOptions.get(position);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Width is MATCH_PARENT in both branches, and only the height switches. Setting
        // WRAP_CONTENT for live options matters because a recycled holder may still carry the zero
        // height from a deleted row.
        if (projectOption.mIsDelete) {
            params.height = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mOptions == null ? 0 : mOptions.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = mOnRecyclerItemClickListener;
    }
}
