/*
 * Shows a list of TaskProjectOption items, one CustomTagFilterViewHolder per row, binding each
 * option by its position. The click listener is handed to each holder when the holder is created,
 * so setOnRecyclerItemClickListener must be called before the first rows are built; holders
 * created earlier keep whatever listener was set at that time.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.task.viewholder.CustomTagFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomProjectFilterTagAdapter extends RecyclerView.Adapter<CustomTagFilterViewHolder> {

    private List<TaskProjectOption> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCustomProjectFilterTagAdapter(ArrayList<TaskProjectOption> tasks) {
        mDataList = tasks;
    }

    @NonNull
    @Override
    public CustomTagFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomTagFilterViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomTagFilterViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor gives zero rows instead of failing, but any
        // non-null list is read directly, so later changes to it show only after the adapter is
        // notified.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
