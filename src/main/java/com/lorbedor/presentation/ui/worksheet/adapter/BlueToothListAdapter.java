/*
 * Lists Bluetooth devices in a RecyclerView, with one BlueToothListViewHolder per device.
 * setDataList swaps in a new list and redraws every row. Each holder receives the click listener
 * when it is created, so the listener should be set before rows are built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.BlueToothListViewHolder;

import java.util.ArrayList;

public class BlueToothListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and empty to start. setDataList replaces this reference without copying, so later
     * changes to the caller's list appear only after the next notify.
     */
    public ArrayList<BluetoothDevice> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public BlueToothListAdapter() {
    }

    public void setDataList(ArrayList<BluetoothDevice> dataList) {
        // A null list is accepted; getItemCount then reports zero rows.
        mDataList = dataList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlueToothListViewHolder(parent, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof BlueToothListViewHolder){
            ((BlueToothListViewHolder)holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Holders that already exist keep the listener they were built with.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerClickListener = listener;
    }
}
