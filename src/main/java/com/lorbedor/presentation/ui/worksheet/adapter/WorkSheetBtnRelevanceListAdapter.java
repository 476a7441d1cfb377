/*
 * Binds each WorksheetTemplateControl in the given list to a WorkSheetBtnRelevanceViewHolder row.
 * The adapter holds no selection; its only other state is the click listener, which each holder
 * captures in its constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBtnRelevanceViewHolder;

import java.util.ArrayList;

public class WorkSheetBtnRelevanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument without copying. A null argument yields zero rows
     * rather than an error.
     */
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mItemClickListener;

    public WorkSheetBtnRelevanceListAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetBtnRelevanceViewHolder(parent, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns this holder type, so this check always passes.
        if (holder instanceof WorkSheetBtnRelevanceViewHolder) {
            ((WorkSheetBtnRelevanceViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mItemClickListener = onRecyclerItemClickListener;
    }
}
