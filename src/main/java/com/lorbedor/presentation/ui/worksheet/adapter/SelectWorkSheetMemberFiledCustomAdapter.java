/*
 * Shows contacts as a list and hands each holder a long-click listener rather than a tap listener.
 * The list comes from the constructor and can be replaced with setDataList, which redraws every
 * row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetMemberFiledCustomViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetMemberFiledCustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Contact> mDataList = new ArrayList<>();
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public void setDataList(ArrayList<Contact> list) {
        this.mDataList = list;
        this.notifyDataSetChanged();
    }

    public SelectWorkSheetMemberFiledCustomAdapter(ArrayList<Contact> list) {
        this.mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders keep the long-click listener current at creation, so
        // setOnRecyclerLongClickListener should run before the list is laid out.
        return new SelectWorkSheetMemberFiledCustomViewHolder(parent, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetMemberFiledCustomViewHolder) {

            ((SelectWorkSheetMemberFiledCustomViewHolder) holder).bind(mDataList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Has no null guard, so passing null to the constructor or to setDataList makes this throw
        // once the list is measured.
        return mDataList.size();
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerItemLongClickListener = listener;
    }
}
