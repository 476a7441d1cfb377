/*
 * Lays out the fields shown on a record card, setting each cell's width from the total width
 * mWidth and a card show mode string before binding the field. In table, stage or detail views, or
 * when there is no view, mode "2" gives two half-width columns and stretches a lone last item to
 * full width. An empty or "0" mode splits the width evenly among the shown items, and other
 * non-zero modes keep the holder's existing width. getItemCount shows at most three fields unless
 * the view is a gallery, or a non-empty, non-"0" mode is set with either no view or a
 * custom-display view.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowItemShowControlsViewHolder;

import java.util.ArrayList;

public class WorkSheetRowItemShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setDataList clears and refills this list in place; after the two-argument constructor it is
     * the caller's own list, so setDataList then changes the caller's list too.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>() ;
    /**
     * Total width that is divided among the cells in onBindViewHolder.
     */
    private int mWidth;
    private String mAppCardShowMode;
    private WorkSheetView mWorkSheetView;

    public WorkSheetRowItemShowControlsAdapter() {
    }

    public WorkSheetRowItemShowControlsAdapter(ArrayList<WorksheetTemplateControl> dataList, int width) {
        mDataList = dataList;
        mWidth = width;
    }

    public  void setDataList(ArrayList<WorksheetTemplateControl> dataList, int width, String appCardShowMode, WorkSheetView workSheetView) {
        mDataList.clear();
        mDataList.addAll(dataList);
        mWidth = width;
        mAppCardShowMode = appCardShowMode;
        mWorkSheetView = workSheetView;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetRowItemShowControlsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetRowItemShowControlsViewHolder) {
            //模式"2"为两列显示，最后一个落单的项占满整行；未设置或"0"时按数量平分宽度
            if (mWorkSheetView == null || mWorkSheetView.isTable() || mWorkSheetView.isStage() || mWorkSheetView.isDetailView()) {
                if(!TextUtils.isEmpty(mAppCardShowMode) && !mAppCardShowMode.equals("0")) {
                    if (mAppCardShowMode.equals("2")) {
                        // For example, with 5 items positions 0 to 3 get mWidth/2 and position 4
                        // (last and even) fills the row; with 4 items the last position is 3
                        // (odd), so all are half width.
                        if (position == getItemCount() - 1 && position % 2 == 0) {
                            WorkSheetRowItemShowControlsViewHolder itemHolder = (WorkSheetRowItemShowControlsViewHolder) holder;
                            ViewGroup.LayoutParams layoutParams = itemHolder.mRlRootView.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            itemHolder.mRlRootView.setLayoutParams(layoutParams);
                        } else {
                            WorkSheetRowItemShowControlsViewHolder itemHolder = (WorkSheetRowItemShowControlsViewHolder) holder;
                            ViewGroup.LayoutParams layoutParams = itemHolder.mRlRootView.getLayoutParams();
                            layoutParams.width = mWidth / 2;
                            itemHolder.mRlRootView.setLayoutParams(layoutParams);
                        }
                    }
                } else {
                    WorkSheetRowItemShowControlsViewHolder itemHolder = (WorkSheetRowItemShowControlsViewHolder) holder;
                    ViewGroup.LayoutParams layoutParams = itemHolder.mRlRootView.getLayoutParams();
                    // For example, mWidth 900 with 3 shown items gives 300 each; the divisor is
                    // the capped count, not the full list size.
                    layoutParams.width = getItemWidth();
                    itemHolder.mRlRootView.setLayoutParams(layoutParams);
                }
            }

            ((WorkSheetRowItemShowControlsViewHolder)holder).bind(mDataList.get(position), mAppCardShowMode, mWorkSheetView, position);
        }
    }

    private int getItemWidth() {
        // Integer division; getItemCount is at least 1 whenever a row is being bound, so it is
        // never zero here.
        return mWidth / getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a recycled holder returns only to the same
        // position and keeps the width set for it.
        return position;
    }

    @Override
    public int getItemCount() {
        if (mWorkSheetView != null && mWorkSheetView.isGallery()) {
            // Gallery views show every field, whatever the mode.
            return mDataList != null ? mDataList.size() : 0;
        } else {
            if(!TextUtils.isEmpty(mAppCardShowMode) && !mAppCardShowMode.equals("0")) {
                if (mWorkSheetView == null) {
                    return mDataList != null ? mDataList.size() : 0;
                } else {
                    if (mWorkSheetView.customDisplay) {
                        return mDataList != null ? mDataList.size() : 0;
                    } else {
                        // For example, 5 fields in a non-custom view with a non-"0" mode show 3
                        // rows.
                        return mDataList != null ? (mDataList.size() > 3 ? 3 : mDataList.size()) : 0;
                    }
                }
            } else {
                // An empty or "0" mode always caps at three fields.
                return mDataList != null ? (mDataList.size() > 3 ? 3 : mDataList.size()) : 0;
            }
        }
    }


    /**
     * Changes only width and mode; the list and the view are kept, and all rows are re-measured on
     * the next bind.
     */
    public void setWidth(int width, String appCardShowMode) {
        mWidth = width;
        mAppCardShowMode = appCardShowMode;
        notifyDataSetChanged();
    }
}
