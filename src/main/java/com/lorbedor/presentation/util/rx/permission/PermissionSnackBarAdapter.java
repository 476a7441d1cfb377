/*
 * A RecyclerView adapter that shows one row per permission tip, with title, message and the app
 * launcher icon. It keeps its own copy of the rows, taken from the constructor argument or from
 * setData. Later changes to the caller's list therefore do not appear until setData is called.
 */
package com.lorbedor.presentation.util.rx.permission;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;

import java.util.ArrayList;
import java.util.List;

public class PermissionSnackBarAdapter extends RecyclerView.Adapter<PermissionSnackBarAdapter.PermissionSnackBarViewHolder> {

    /**
     * Owned by the adapter and final, so only its contents are replaced.
     */
    private final List<PermissionSnackBar.PermissionTipBean> mData = new ArrayList<>();

    public PermissionSnackBarAdapter(List<PermissionSnackBar.PermissionTipBean> permissionTipBeans) {
        mData.addAll(permissionTipBeans);
    }

    /**
     * Replaces every row and redraws the whole list.
     */
    public void setData(List<PermissionSnackBar.PermissionTipBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PermissionSnackBarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionSnackBarViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionSnackBarViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class PermissionSnackBarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;

        /**
         * The row is inflated with attachToRoot set to false because RecyclerView attaches it
         * itself. ButterKnife.bind then fills the three annotated fields from itemView, so it must
         * run after super.
         */
        public PermissionSnackBarViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_tip_snack_bar, parent, false));
            ButterKnife.bind(this, this.itemView);
        }

        public void bind(PermissionSnackBar.PermissionTipBean permissionTipBean) {
            mTvTitle.setText(permissionTipBean.getTitle());
            mTvMsg.setText(permissionTipBean.getMsg());
            // Any failure while looking up or setting the launcher icon is caught and printed; the
            // title and message stay shown.
            try {
                mIvIcon.setImageResource(OemTypeEnumBiz.getAppLauncherId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
