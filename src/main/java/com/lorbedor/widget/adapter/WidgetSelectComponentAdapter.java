/*
 * Binds CustomPageComponent entries to WidgetSelectComponentViewHolder rows in a RecyclerView.
 * Each holder gets its component together with the widget type fixed at construction. setDataList
 * swaps in a whole new list and redraws every row. The listener reaches holders only when they are
 * created, so setting it after rows exist leaves those rows with the earlier value.
 */
package com.lorbedor.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.CustomPageData.CustomPageComponent;
import com.lorbedor.widget.viewholder.WidgetSelectComponentViewHolder;

import java.util.ArrayList;

public class WidgetSelectComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CustomPageComponent> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Fixed for the adapter's lifetime, so a list swapped in through setDataList is still bound
     * with this same type.
     */
    private final int mWidgetType;
    public WidgetSelectComponentAdapter(ArrayList<CustomPageComponent> list,int widgetType) {
        mDataList = list;
        mWidgetType = widgetType;
    }

    public void setDataList(ArrayList<CustomPageComponent> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WidgetSelectComponentViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WidgetSelectComponentViewHolder) {
            ((WidgetSelectComponentViewHolder) holder).bind(mDataList.get(position),mWidgetType);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, while getItem needs the list to be non-null.
        return mDataList == null ? 0 : mDataList.size();
    }

    public CustomPageComponent getItem(int position) {
        return mDataList.get(position);
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
