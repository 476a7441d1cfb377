/*
 * RecyclerView adapter that lists Company entries in one kind of row and gives each row the
 * item-click listener. setDataList swaps in the caller's list object and redraws every row. The
 * public mDataList field can also be read or changed from outside.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.OriganSelectorViewHolder;

import java.util.ArrayList;

/**
 * Package: com.lorbedor.presentation.ui.workflow.adapter
 */
public class OriganSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Company> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear only on the
     * next bind or notify. A null list shows as zero rows.
     */
    public void setDataList(ArrayList<Company> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is fixed in the holder at creation, so setOnItemClickListener must
        // come before rows are created.
        return new OriganSelectorViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OriganSelectorViewHolder) {
            ((OriganSelectorViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setDataList allows, yields zero rows instead of an exception.
        return mDataList == null ? 0 : mDataList.size();
    }



    public void setOnItemClickListener(OnRecyclerItemClickListener item) {
        mOnRecyclerItemClickListener=item;
    }
}
