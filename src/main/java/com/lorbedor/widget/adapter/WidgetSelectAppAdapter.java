/*
 * Binds a list of HomeApp entries to WidgetSelectAppViewHolder rows in a RecyclerView. Each row is
 * bound with its own item and the item before it, so a row can compare itself with its neighbour.
 * The click listener is passed to holders only when they are created, so it has to be set before
 * rows are first laid out.
 */
package com.lorbedor.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.widget.viewholder.WidgetSelectAppViewHolder;

import java.util.ArrayList;

public class WidgetSelectAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<HomeApp> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WidgetSelectAppAdapter(ArrayList<HomeApp> list) {
        mDataList = list;
    }

    public void setDataList(ArrayList<HomeApp> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WidgetSelectAppViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first row gets null as its predecessor. For example, position 3 is bound with items
        // 3 and 2.
        if (holder instanceof WidgetSelectAppViewHolder) {
            ((WidgetSelectAppViewHolder) holder).bind(mDataList.get(position), position == 0 ? null : mDataList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, but getItem and binding still need a non-null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    public HomeApp getItem(int position) {
        return mDataList.get(position);
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
