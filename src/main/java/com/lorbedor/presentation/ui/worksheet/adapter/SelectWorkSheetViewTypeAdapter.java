/*
 * Binds each WorkSheetView in the given list to a SelectWorkSheetViewTypeViewHolder row. The
 * adapter keeps no selection state of its own. The click listener is passed to holders when they
 * are constructed.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetViewTypeViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, and replaced by the constructor argument. Callers can swap or edit it directly but
     * must notify the adapter themselves, and a null list yields zero rows.
     */
    public ArrayList<WorkSheetView> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkSheetViewTypeAdapter(ArrayList<WorkSheetView> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkSheetViewTypeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetViewTypeViewHolder) {
            ((SelectWorkSheetViewTypeViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnRecyclerViewClickListener(OnRecyclerItemClickListener listener){
        this.mOnRecyclerItemClickListener = listener;
    }

}
