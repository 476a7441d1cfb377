/*
 * Shows at most the first five workflow entries as MyHomeTodoListChildViewHolder rows, each bound
 * to one entry. setData swaps in the caller's list and redraws. A null list gives zero rows.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeTodoListChildViewHolder;

import java.util.ArrayList;

public class MyHomeTodoListChildAdapter extends RecyclerView.Adapter<MyHomeTodoListChildViewHolder> {

    private ArrayList<NewWorkflowDetailInfoEntity> mData;
    /**
     * Read only when holders are created, so set it before rows exist or earlier holders keep the
     * old value.
     */
    private MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mWorkBenchClickListener;

    @Override
    public MyHomeTodoListChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHomeTodoListChildViewHolder(parent, mWorkBenchClickListener);
    }

    @Override
    public void onBindViewHolder(MyHomeTodoListChildViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Capped at five rows. A twelve-item list shows indices 0 to 4, so onBindViewHolder never
        // reads beyond index 4.
        return mData == null ? 0 : Math.min(mData.size(), 5);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up on the next layout.
     */
    public void setData(ArrayList<NewWorkflowDetailInfoEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setItemClickListener(MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener workBenchClickListener) {
        mWorkBenchClickListener = workBenchClickListener;
    }
}
