/*
 * Shows the selected departments, one NewDepartSelectedViewHolder per entry. A tree-select flag,
 * fixed at construction, is passed to every bind. No listeners are involved; the holder is built
 * from the parent view alone.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewDepartSelectedViewHolder;

import java.util.ArrayList;

public class NewDepartSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<SelectDepartment> mDataList;
    /**
     * Fixed for the adapter's lifetime; changing mode requires a new adapter.
     */
    private final boolean mIsTreeSelectMode;


    public NewDepartSelectedAdapter(ArrayList<SelectDepartment> data, boolean isTreeSelectMode) {
        mDataList = data;
        mIsTreeSelectMode = isTreeSelectMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewDepartSelectedViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewDepartSelectedViewHolder) {
            ((NewDepartSelectedViewHolder) holder).bind(mDataList.get(position), mIsTreeSelectMode);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

}
