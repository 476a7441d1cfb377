/*
 * Presents worksheet template controls as SelectWorkSheetStageGradeControlViewHolder rows. Each
 * row is bound with its control, the selected control id and a divider flag that all rows share.
 * setSelectId and setShowDivider each trigger a full rebind, so the selection mark and the
 * dividers update across the whole list. The click listener reaches holders only through their
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetStageGradeControlViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetStageGradeControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private String mSelectId;
    /**
     * Defaults to true, so dividers show unless setShowDivider(false) is called.
     */
    private boolean mShowDivider = true;

    public SelectWorkSheetStageGradeControlAdapter(ArrayList<WorksheetTemplateControl> dataList, String selectId) {
        // Stores the caller's list as it is. A null list would make getItemCount throw.
        mDataList = dataList;
        mSelectId = selectId;
    }

    public void setSelectId(String selectId) {
        mSelectId = selectId;
        notifyDataSetChanged();
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkSheetStageGradeControlViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetStageGradeControlViewHolder) {
            ((SelectWorkSheetStageGradeControlViewHolder) holder).bind(mDataList.get(position), mSelectId, mShowDivider);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
