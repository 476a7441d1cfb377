/*
 * Lists companies one row each, binding every row with the item at its position plus a shared
 * installing flag. setInstalling changes that flag and rebinds all rows. The click listener is
 * passed in when each holder is created, so it has to be set before the list is first laid out.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.app.viewholder.SelectInstallAppCompanyViewHolder;

import java.util.ArrayList;

public class SelectInstallAppCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and must not be null, since getItemCount calls size on it.
     */
    private ArrayList<Company> mDataList;
    private boolean mInstallIng;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectInstallAppCompanyAdapter(ArrayList<Company> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectInstallAppCompanyViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectInstallAppCompanyViewHolder) {
            ((SelectInstallAppCompanyViewHolder) holder).bind(mDataList.get(position), mInstallIng);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setInstalling(boolean installing) {
        mInstallIng = installing;
        // A full refresh is used because the flag affects every row, not one position.
        notifyDataSetChanged();
    }
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener){
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
