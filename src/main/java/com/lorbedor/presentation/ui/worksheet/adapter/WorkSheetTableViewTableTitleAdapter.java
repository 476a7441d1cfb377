/*
 * Shows the header cells of a worksheet table, one per control, each bound with the SunRow title
 * flag, select mode and row-detail mode. Header widths use the same rules as the row cells: the
 * shared screen split in row-detail mode, otherwise the per-type width from
 * WorkSheetTableViewUtils. setDataList and both flag setters redraw every header.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewTableTitleViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetTableViewTableTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WorksheetTemplateControl> mDataList;
    private boolean mIsSunRowTitleTitle;
    private boolean mIsRowDetailSunRow;
    private boolean mIsSelectMode;

    public WorkSheetTableViewTableTitleAdapter(boolean isRowDetailSunRow) {
        mIsRowDetailSunRow = isRowDetailSunRow;
    }

    /**
     * Leaves row-detail mode off, so header widths come from the control types.
     */
    public WorkSheetTableViewTableTitleAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetTableViewTableTitleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position maps straight to the list, because headers have no select head cell.
        if (holder instanceof WorkSheetTableViewTableTitleViewHolder) {
            ((WorkSheetTableViewTableTitleViewHolder) holder).bind(mDataList.get(position), mIsSunRowTitleTitle, mIsSelectMode, mIsRowDetailSunRow);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no headers.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setDataList(ArrayList<WorksheetTemplateControl> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (mIsRowDetailSunRow) {
            // Same formula as the row-detail cells, at most 3 columns, so a header is as wide as
            // the cell under it: 888px left on a 1080px, 3px-per-dp screen gives 296px each.
            int itemWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16.0F) * 2 - DisplayUtil.dp2Px(32.0F)) /
                    (mDataList != null ? Math.min(3, mDataList.size()) : 3);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Uses the unshifted layout position, unlike the cell adapter, which subtracts its
            // head cell.
            layoutParams.width = WorkSheetTableViewUtils.getItemWidthByType(mDataList.get(holder.getLayoutPosition()));
            holder.itemView.setLayoutParams(layoutParams);
        }
        super.onViewAttachedToWindow(holder);
    }

    public void setIsSunRowTitleTitle(boolean isSunRowTitleTitle) {
        mIsSunRowTitleTitle = isSunRowTitleTitle;
        notifyDataSetChanged();
    }

    public void setIsSelectedMode(boolean isSelectMode) {
        mIsSelectMode = isSelectMode;
        notifyDataSetChanged();
    }
}
