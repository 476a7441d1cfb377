/*
 * Shows AppLibrary entries in a RecyclerView, binding each one to an AppLibraryListViewHolder
 * along with a flag that is true only for the final row. Clicks on a library, its install action
 * or its video are reported by row position through OnAppLibraryClickListener, which each holder
 * receives when it is created.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.app.viewholder.AppLibraryListViewHolder;

import java.util.ArrayList;

public class AppLibraryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppLibrary> mDataList;
    private OnAppLibraryClickListener mOnAppLibraryClickListener;

    public AppLibraryListAdapter(ArrayList<AppLibrary> dataList){
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured when a holder is created, so holders made before
        // setOnAppLibraryClickListener keep the earlier value, possibly null.
        return new AppLibraryListViewHolder(parent, mOnAppLibraryClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The last-row flag compares against getItemCount; with 3 libraries, only position 2 gets
        // true.
        if(holder instanceof AppLibraryListViewHolder){
            ((AppLibraryListViewHolder) holder).bind(mDataList.get(position), position == getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnAppLibraryClickListener(OnAppLibraryClickListener onAppLibraryClickListener) {
        this.mOnAppLibraryClickListener = onAppLibraryClickListener;
    }

    /**
     * Each callback carries only the row position, which equals the index in the list given to the
     * constructor.
     */
    public interface OnAppLibraryClickListener{
        void onLibraryClick(int position);
        void onInstallClick(int position);
        void onVideoClick(int position);
    }
}
