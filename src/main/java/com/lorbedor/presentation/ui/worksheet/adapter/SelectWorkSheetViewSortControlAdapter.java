/*
 * Lists worksheet template controls as sort choices in SelectWorkSheetViewSortControlViewHolder
 * rows. The filter item given to the constructor supplies the selected control id and a sort
 * direction code. Every row receives both of these along with a shared divider flag. The selected
 * id and the divider can change later, each with a full rebind, but the direction stays as it was
 * constructed.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetViewSortControlViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetViewSortControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private String mSelectId;
    private boolean mShowDivider = true;
    /**
     * Either 1 or 2, fixed for the adapter's lifetime because no setter changes it.
     */
    private final int mSortType;
    public SelectWorkSheetViewSortControlAdapter(ArrayList<WorksheetTemplateControl> dataList, WorkSheetFilterItem workSheetFilterItem) {
        mDataList = dataList;
        // A null filter item selects nothing, with an empty id and direction 1. For example, a
        // filter with isAsc true gives direction 2, and a filter with isAsc false, or no filter at
        // all, gives 1.
        mSelectId = workSheetFilterItem == null ? "" : workSheetFilterItem.controlId;
        mSortType = workSheetFilterItem != null && workSheetFilterItem.isAsc ? 2 : 1;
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
        return new SelectWorkSheetViewSortControlViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetViewSortControlViewHolder) {
            ((SelectWorkSheetViewSortControlViewHolder) holder).bind(mDataList.get(position), mSelectId, mShowDivider, mSortType);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Only holders created after this call receive the listener.
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
