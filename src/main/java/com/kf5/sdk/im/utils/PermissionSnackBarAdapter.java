/*
 * Binds a list of PermissionTipBean entries to RecyclerView rows, one row per tip, showing its
 * title, its message and the icon stored through PermissionSnackBar.setIconId. The adapter keeps
 * its own copy of the tips in mData, filled by the constructor and by setData. Changes to the
 * caller's list therefore only appear after setData is called again.
 */
package com.kf5.sdk.im.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.utils.PermissionSnackBar.PermissionTipBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionSnackBarAdapter extends RecyclerView.Adapter<PermissionSnackBarAdapter.PermissionSnackBarViewHolder> {

    private final List<PermissionTipBean> mData = new ArrayList<>();

    /**
     * Copies the given list; a null list makes addAll throw.
     */
    public PermissionSnackBarAdapter(List<PermissionTipBean> tips) {
        mData.addAll(tips);
    }

    /**
     * Replaces the whole copy and redraws every row, with no per-item change notifications.
     */
    public void setData(List<PermissionTipBean> tips) {
        mData.clear();
        mData.addAll(tips);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PermissionSnackBarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_tip_snack_bar, parent, false);
        return new PermissionSnackBarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionSnackBarViewHolder holder, int position) {
        PermissionTipBean tipBean = mData.get(position);
        holder.bind(tipBean);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class PermissionSnackBarViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvMsg;
        ImageView mIvIcon;

        public PermissionSnackBarViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvMsg = itemView.findViewById(R.id.tv_msg);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
        }

        /**
         * The icon id is read from PermissionSnackBar's static field at bind time, so rows bound
         * after setIconId show the new icon.
         */
        public void bind(PermissionTipBean tipBean) {
            mTvTitle.setText(tipBean.getTitle());
            mTvMsg.setText(tipBean.getMsg());

            // Any exception thrown while setting the icon is printed, and the row still shows its
            // title and message.
            try {
                mIvIcon.setImageResource(PermissionSnackBar.getIcon());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
