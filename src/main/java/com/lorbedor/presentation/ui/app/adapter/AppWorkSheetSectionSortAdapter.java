/*
 * Lists app sections for the sorting screen, binding one section per row. Each holder receives the
 * long-click listener when it is created, so setOnItemSortClickListener must be called before the
 * rows are built. The callback hands back the holder itself so the caller can start a drag on it.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetSectionSortViewHolder;

import java.util.ArrayList;

public class AppWorkSheetSectionSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppSection> mDataList;
    private OnItemSortClickListener mOnItemSortClickListener;

    public AppWorkSheetSectionSortAdapter(ArrayList<AppSection> appSections) {
        this.mDataList = appSections;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppWorkSheetSectionSortViewHolder(parent, mOnItemSortClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppWorkSheetSectionSortViewHolder) {
            AppSection appSection = mDataList.get(position);
            ((AppWorkSheetSectionSortViewHolder) holder).bind(appSection);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemSortClickListener(OnItemSortClickListener listener) {
        this.mOnItemSortClickListener = listener;
    }

    public interface OnItemSortClickListener {
        void onSortLongClick(AppWorkSheetSectionSortViewHolder viewHolder);
    }
}
