package com.lorbedor.presentation.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.PushPermission;

import java.util.List;

/**
 * Rows of the push self-test: each check's name and its state (0 checking, 1 passed, 2 failed,
 * 3 test push sent, to be confirmed by the user).
 */
public class PushPermissionAdapter extends RecyclerView.Adapter<PushPermissionAdapter.PushPermissionViewHolder> {
    private List<PushPermission> mDataList;

    public PushPermissionAdapter(List<PushPermission> dataList) {
        mDataList = dataList;
    }

    public void setDataList(List<PushPermission> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public PushPermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PushPermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(PushPermissionViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    static class PushPermissionViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private final TextView mTvStatus;

        PushPermissionViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_push_permission_name);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_push_permission_status);
        }

        void bind(PushPermission pushPermission) {
            mTvName.setText(pushPermission.name);
            switch (pushPermission.status) {
                case 1:
                    mTvStatus.setText(R.string.push_check_passed);
                    break;
                case 2:
                    mTvStatus.setText(R.string.push_check_failed);
                    break;
                case 3:
                    mTvStatus.setText(R.string.push_check_sent);
                    break;
                default:
                    mTvStatus.setText(R.string.push_check_checking);
                    break;
            }
        }
    }
}
