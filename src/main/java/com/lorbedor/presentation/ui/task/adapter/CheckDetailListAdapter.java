/*
 * Outer RecyclerView adapter for checklists. Each CheckDetailList is bound through a
 * CheckDetailListViewHolder. That holder gets the click actions and edit flag held at the moment
 * it is created. The setters therefore affect only holders created after they are called.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;

import java.util.ArrayList;

public class CheckDetailListAdapter extends RecyclerView.Adapter<CheckDetailListViewHolder> {

    private ArrayList<CheckDetailList> mDataList = new ArrayList<>();
    private boolean mCanEdit;
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;
    private CheckDetailListViewHolder.ClickAction mAction;

    public void setData(ArrayList<CheckDetailList> detailLists) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show up on the
        // next refresh.
        mDataList = detailLists;
        notifyDataSetChanged();
    }

    public void setHasPermissonEdit(boolean canEdit){
        mCanEdit = canEdit;
        notifyDataSetChanged();
    }

    @Override
    public CheckDetailListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckDetailListViewHolder(parent, mAction, mCheckItemClickAction, mCanEdit);
    }

    @Override
    public void onBindViewHolder(CheckDetailListViewHolder holder, int position) {
        CheckDetailList checkDetailList = mDataList.get(position);
        holder.bind(checkDetailList);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setCheckItemClickAction(CheckListItemRvManager.CheckItemClickAction checkItemClickAction) {
        mCheckItemClickAction = checkItemClickAction;
    }

    public void setClickAction(CheckDetailListViewHolder.ClickAction action) {
        mAction = action;
    }
}
