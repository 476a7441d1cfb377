/*
 * Shows a list of ProvinceCity items with at most one row marked as selected. The selection is
 * kept as a position and compared against each row at bind time. setSelectPos and setData both
 * redraw every row, so a previously marked row is cleared.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.ui.task.viewholder.SelectAreaViewHolder;

import java.util.ArrayList;

public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaViewHolder> {
    private ArrayList<ProvinceCity> mDataList;
    /**
     * -1 means nothing is selected, since no row has that position. The selection is kept by
     * index, so after setData the same index stays marked even if a different item now sits there.
     */
    private int mSelectPos = -1;
    private OnRecyclerItemClickListener mOnrecyclerItemClickListener;

    public void setData(ArrayList<ProvinceCity> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public SelectAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(parent, mOnrecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(SelectAreaViewHolder holder, int position) {
        // With mSelectPos at 2, row 2 binds with true and every other row with false.
        holder.bind(mDataList.get(position), mSelectPos == position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setSelectPos(int selectPos) {
        mSelectPos = selectPos;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnrecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
