/*
 * Lists RelevanceControl entries, showing deleted ones with their own holder and all others with
 * one shared holder. getItemViewType picks a type from each entry, checking deletion before the
 * numeric type field. onCreateViewHolder separates only deleted from not deleted, so
 * onBindViewHolder hands the type to RelevanceListViewHolder to tell the kinds apart. setDataList
 * replaces the list together with the mIsOtherRowFiled flag and redraws every row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.task.viewholder.RelevanceListViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.relevance.RelevanceDeletedViewHolder;

import java.util.ArrayList;

public class RelevanceListAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    public static final int TYPE_DELETED = 0;
    public static final int TYPE_SCHEDULE = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_NODE = 3;
    public static final int TYPE_PROJECT = 4;
    public static final int TYPE_APPLY = 5;
    private ArrayList<RelevanceControl> mDataList = new ArrayList<>();
    private boolean mHasPermission;
    /**
     * Handed to holders when they are created, so replacing it through setRelevanceClickListener
     * does not reach holders that already exist.
     */
    private RelevanceClickListener mRelevanceClickListener;
    private boolean mIsOtherRowFiled;

    public RelevanceListAdapter(boolean hasPermission, RelevanceClickListener relevanceClickListener) {
        mHasPermission = hasPermission;
        mRelevanceClickListener = relevanceClickListener;
    }

    public void setDataList(ArrayList<RelevanceControl> dataList, boolean isOtherRowFiled) {
        mDataList = dataList;
        mIsOtherRowFiled = isOtherRowFiled;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DELETED) {
            return new RelevanceDeletedViewHolder(parent, mHasPermission, mRelevanceClickListener);
        } else {
            return new RelevanceListViewHolder(parent, mHasPermission, mRelevanceClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelevanceControl relevanceControl = mDataList.get(position);
        // Dispatches on the holder's class, matching how onCreateViewHolder built it from the view
        // type.
        if (holder instanceof RelevanceListViewHolder) {
            ((RelevanceListViewHolder) holder).bind(relevanceControl, getItemViewType(position), mIsOtherRowFiled );
        } else if (holder instanceof RelevanceDeletedViewHolder) {
            ((RelevanceDeletedViewHolder) holder).bind(relevanceControl);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        RelevanceControl relevanceControl = mDataList.get(position);
        // An entry flagged as deleted uses the deleted holder whatever its type value.
        if (relevanceControl.isDeleted()) {
            return TYPE_DELETED;
        }
        // Type values 3 and 7 both map to TYPE_SCHEDULE, and any value not listed here, such as 0,
        // 5 or 6, maps to TYPE_APPLY.
        switch (relevanceControl.type) {
            case 1:
                return TYPE_TASK;
            case 2:
                return TYPE_PROJECT;
            case 3:
            case 7:
                return TYPE_SCHEDULE;
            case 4:
                return TYPE_NODE;
            default:
                return TYPE_APPLY;
        }
    }

    public void setRelevanceClickListener(RelevanceClickListener relevanceClickListener) {
        mRelevanceClickListener = relevanceClickListener;
    }

    /**
     * Both callbacks identify the affected row only by its int position.
     */
    public interface RelevanceClickListener {
        void itemClick(int position);

        void deleteClick(int position);
    }
}
