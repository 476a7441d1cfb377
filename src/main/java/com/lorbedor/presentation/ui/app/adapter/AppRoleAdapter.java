/*
 * Builds a role list that can start with up to two header rows, an apply row showing pending
 * approvals followed by an admin-tips row showing mRoleTip, and then one row per AppRole. Both
 * headers appear only while admin tips are shown. getHeadCount, getItemCount and getItemViewType
 * all derive the layout from mShowAdminTips and from whether mApprovalDataList is non-empty, and
 * onBindViewHolder subtracts the header count to index mDataList. Setters for data and flags call
 * notifyDataSetChanged, while the two listener setters do not and affect only holders created
 * afterwards.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleAdminTipsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleApplyViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder;

import java.util.ArrayList;

public class AppRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This field is public and replaced by reference in setDataList, so rows are read from
     * whatever list it currently holds.
     */
    public ArrayList<AppRole> mDataList = new ArrayList<>();
    /**
     * A status code; the value 2, while admin tips are hidden, collapses the role section to at
     * most one row.
     */
    private int mMemberStatus;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRoleActionListener mOnRoleActionListener;

    public ArrayList<AppApprovalRole> mApprovalDataList = new ArrayList<>();
    private String mCurUserId;

    private boolean mShowAdminTips;
    private String mRoleTip;

    /**
     * These are the view-type codes returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    private int ITEM_ADMIN_TIPS = 1;
    private int ITEM_ROLE = 2;
    private int ITEM_APPLY = 3;

    public AppRoleAdapter(String curUserId, boolean showAdminTips, String roleTip){
        mCurUserId = curUserId;
        mShowAdminTips = showAdminTips;
        mRoleTip = roleTip;
    }

    public void setApprovalDataList(ArrayList<AppApprovalRole> dataList){
        mApprovalDataList = dataList;
        notifyDataSetChanged();
    }

    public void setShowAdminTips(boolean showAdminTips, String roleTip){
        mShowAdminTips = showAdminTips;
        mRoleTip = roleTip;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<AppRole> dataList){
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == ITEM_ADMIN_TIPS){
            return new AppRoleAdminTipsViewHolder(parent);
        }else if(viewType == ITEM_ROLE){
            return new AppRoleViewHolder(parent, mOnRecyclerItemClickListener);
        }else if(viewType == ITEM_APPLY){
            return new AppRoleApplyViewHolder(parent, mOnRoleActionListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Role rows sit after the headers, so with both headers shown, position 2 binds
        // mDataList.get(0); the header count is also passed to the holder.
        if(holder instanceof AppRoleViewHolder){
            ((AppRoleViewHolder) holder).bind(mDataList.get(position - getHeadCount()), mCurUserId, getHeadCount());
        }else if(holder instanceof AppRoleAdminTipsViewHolder){
            ((AppRoleAdminTipsViewHolder) holder).bind(mRoleTip);
        }else if(holder instanceof  AppRoleApplyViewHolder){
            ((AppRoleApplyViewHolder) holder).bind(mApprovalDataList);
        }
    }

    // Header rows are only shown together with the admin tips
    private int getHeadCount(){
        int count = 0;

        boolean hasApprovalData = mApprovalDataList != null && !mApprovalDataList.isEmpty();

        // With tips on and approvals present the result is 2, and with tips on and no approvals it
        // is 1. With tips off it is 0 even when approvals exist, so the apply row is then hidden.
        count += hasApprovalData ? 1 : 0;
        count += mShowAdminTips ? 1 : 0;
        return mShowAdminTips ? count : 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        count += getHeadCount();
        // A null list adds no role rows. Status 2 with tips hidden adds 1 if the list is non-empty
        // and 0 otherwise; in every other case each role gets a row. For example, tips on,
        // approvals present and 5 roles gives 2 + 5 = 7 rows.
        count += mDataList != null ? (mMemberStatus == 2 && !mShowAdminTips ? (mDataList.size() > 0 ? 1 : 0) : mDataList.size()) : 0;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getHeadCount: the apply row is at 0 and the tips row at 1 when
        // approvals exist; otherwise the tips row alone is at 0.
        if(mShowAdminTips){
            boolean hasApprovalData = mApprovalDataList != null && !mApprovalDataList.isEmpty();
            if(hasApprovalData) {
                if(position == 0){
                    return ITEM_APPLY;
                }else if(position == 1){
                    return ITEM_ADMIN_TIPS;
                }else {
                    return ITEM_ROLE;
                }
            }else {
                return position == 0 ? ITEM_ADMIN_TIPS : ITEM_ROLE;
            }
        }else {
            return ITEM_ROLE;
        }
    }

    /**
     * The Integer is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setMemberStatus(Integer status) {
        mMemberStatus = status;
        notifyDataSetChanged();
    }

    /**
     * This listener is read only in onCreateViewHolder, so holders already created keep the
     * previous value.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRoleActionListener(OnRoleActionListener onRoleActionListener) {
        mOnRoleActionListener = onRoleActionListener;
    }

    public interface OnRoleActionListener {
        void onApplyClick();
    }
}
