/*
 * Binds each ApkApplication in a replaceable list to one row holder, one row per entry, without
 * any item click listener.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class ApkAppListActivityAdapter extends BaseRecyclerViewAdapter<ApkAppListItemActivityViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    private ArrayList<ApkApplication> mApkApplications;

    public ApkAppListActivityAdapter(ArrayList<ApkApplication> mApkApplications) {
        this.mApkApplications = mApkApplications;
    }

    @Override
    public ApkAppListItemActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets a null listener, so rows built here carry no click callback from this
        // adapter.
        return new ApkAppListItemActivityViewHolder(parent, null);
    }

    @Override
    public void onBindViewHolder(ApkAppListItemActivityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mApkApplications.get(position));
    }

    @Override
    public int getItemCount() {
        return mApkApplications != null ? mApkApplications.size() : 0;
    }

    /**
     * Replaces the list reference and redraws every row. The adapter keeps the caller's list
     * itself, so later edits to it show only after another notify call.
     */
    public void setApkApplications(ArrayList<ApkApplication> mApkApplications) {
        this.mApkApplications = mApkApplications;
        notifyDataSetChanged();
    }
}
