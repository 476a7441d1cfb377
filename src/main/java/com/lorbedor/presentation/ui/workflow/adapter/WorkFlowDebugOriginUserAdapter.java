/*
 * Raw-typed RecyclerView adapter that lists Contact entries in one kind of row with no click
 * handling. setDataList swaps in the caller's list by reference and redraws everything, and a null
 * list shows as empty.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowDebugOriginUserViewHolder;

import java.util.ArrayList;

public class WorkFlowDebugOriginUserAdapter extends RecyclerView.Adapter{

    public ArrayList<Contact> mDataList = new ArrayList<>();

    /**
     * Keeps the caller's list object, so later edits to it appear only after another notify or
     * rebind.
     */
    public void setDataList(ArrayList<Contact> dataList) {
        mDataList =  dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkFlowDebugOriginUserViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The raw adapter type hands over a plain ViewHolder, so the cast is guarded by this type
        // check.
        if (holder instanceof WorkFlowDebugOriginUserViewHolder) {
            ((WorkFlowDebugOriginUserViewHolder)holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setDataList shows as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

  }
