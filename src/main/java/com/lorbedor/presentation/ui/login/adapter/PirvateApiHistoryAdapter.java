/*
 * Shows saved private API host entries, one PirvateApiHistoryViewHolder per entry, with the click
 * listener handed to each holder when it is created.
 */
package com.lorbedor.presentation.ui.login.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.presentation.ui.login.viewholder.PirvateApiHistoryViewHolder;

import java.util.ArrayList;

public class PirvateApiHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this list with its argument, which may be null, and getItemCount
     * then reports 0.
     */
    private ArrayList<PrivateApiHostHistory> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListener;

    public PirvateApiHistoryAdapter(ArrayList<PrivateApiHostHistory> list) {
        mDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read here, so setOnItemClickListener must be called before rows are
        // first created, and holders made earlier keep the value they got.
        return new PirvateApiHistoryViewHolder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PirvateApiHistoryViewHolder) {
            ((PirvateApiHistoryViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
