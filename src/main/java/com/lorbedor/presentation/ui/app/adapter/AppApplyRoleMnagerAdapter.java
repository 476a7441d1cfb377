/*
 * Adapter listing approval roles: each role holder receives the click and long-click listeners
 * when created and is bound to the role at its position, read from the list passed to the
 * constructor.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.app.viewholder.AppApplyRoleManageViewHolder;

import java.util.ArrayList;

public class AppApplyRoleMnagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    private ArrayList<AppApprovalRole> mDataList;


    /**
     * Keeps the caller's list as is; it must not be null, since getItemCount calls size on it
     * without a check.
     */
    public AppApplyRoleMnagerAdapter(ArrayList<AppApprovalRole> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppApplyRoleManageViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppApplyRoleManageViewHolder){
            ((AppApplyRoleManageViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Both listeners reach holders only through onCreateViewHolder, so set them before items are
     * first laid out; holders made earlier keep the listener they were given, which may be null.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;
    }


    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener onRecyclerLongClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerLongClickListener;
    }
}
