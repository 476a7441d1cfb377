/*
 * Adapter for colour choices in the app editor: each colour holder receives the header listener at
 * creation and is bound to the colour at its position in the list given to the constructor.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.presentation.ui.app.viewholder.AppColorViewHolder;

import java.util.ArrayList;

public class AppColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppColor> mDataList;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;

    /**
     * The list is kept by reference, not copied; a null list yields zero items through
     * getItemCount.
     */
    public AppColorAdapter(ArrayList<AppColor> dataList, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        mDataList = dataList;
        this.mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppColorViewHolder(parent, mOnEditAppHeaderListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppColorViewHolder) {
            ((AppColorViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
