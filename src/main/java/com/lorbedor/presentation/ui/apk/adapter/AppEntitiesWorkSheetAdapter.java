/*
 * Lists AppEntityData entries with one holder type. Each holder gets the click listener when it is
 * created and is bound to the entry at its position.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.AppEntitiesWorkSheetViewHolder;

import java.util.ArrayList;

public class AppEntitiesWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppEntityData> mDataList;


    /**
     * Keeps the given list itself rather than a copy, so getItemCount reads that list's current
     * size.
     */
    public AppEntitiesWorkSheetAdapter(ArrayList<AppEntityData> list) {
        this.mDataList = new ArrayList<>();
        this.mDataList = list;
    }

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The listener is read here, so a listener set later reaches only holders created after
        // it.
        holder = new AppEntitiesWorkSheetViewHolder(parent, mOnRecyclerItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check guards the cast; onCreateViewHolder only makes AppEntitiesWorkSheetViewHolder,
        // so it holds for every holder made here.
        if (holder instanceof AppEntitiesWorkSheetViewHolder) {
            AppEntitiesWorkSheetViewHolder holder1 = (AppEntitiesWorkSheetViewHolder) holder;
            holder1.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Call before the list is first shown so that every row gets the listener.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

}
