/*
 * Adapter for the icon picker in the app editor: each icon is bound together with the current
 * background colour and the outer position, and the header listener goes to each holder when it is
 * created.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.viewholder.AppEditSelectIconViewHolder;

import java.util.ArrayList;

public class AppEditSelectIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppIcon> mDataList = new ArrayList<>();
    private String mBgColor;
    private final int mOutPos;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;


    public AppEditSelectIconAdapter(ArrayList<AppIcon> dataList, String currentColor, int outPos, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        mDataList = dataList;
        mBgColor = currentColor;
        mOutPos = outPos;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppEditSelectIconViewHolder(parent, mOnEditAppHeaderListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppEditSelectIconViewHolder) {
            ((AppEditSelectIconViewHolder) holder).bind(mDataList.get(position), mBgColor, mOutPos);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Rebinds every item through notifyDataSetChanged so each icon is drawn with the new colour;
     * the list itself is unchanged.
     */
    public void setBgColor(String color) {
        mBgColor = color;
        notifyDataSetChanged();
    }

    /**
     * Item ids equal positions, so the icon at position 2 has id 2 and ids move with the list
     * order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
