/*
 * Shows at most five icon cells from an ApkApplication list. The first four draw an app's icon URL
 * and color, and a fifth cell, when there is one, is a "more" cell in place of a fifth app.
 * getItemCount sets the cap and onBindViewHolder decides per position, so the two must change
 * together.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class APKIconAdapter extends BaseRecyclerViewAdapter<APKIconViewHolder> {

    ArrayList<ApkApplication> mDataList;

    public APKIconAdapter(ArrayList<ApkApplication> list) {
        this.mDataList = list;
    }

    @Override
    public APKIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new APKIconViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(APKIconViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions 0 to 3 map straight to list entries, and position 4 never reads the list.
        if (position < 4) {
            ApkApplication apkApplication = mDataList.get(position);
            holder.bind(apkApplication.iconUrl, apkApplication.iconColor);
        } else {
            holder.bindMore();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 7 apps give 5 cells, 3 apps give 3, and a null list gives 0.
        return mDataList != null ? mDataList.size() > 5 ? 5 : mDataList.size() : 0;
    }
}
