package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppCategoryFileUrl;
import com.lorbedor.presentation.ui.app.viewholder.ApkLibraryPicturesViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The screenshots of an app library entry, in a horizontal row of cards.
 */
public class ApkLibraryPicturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<AppCategoryFileUrl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApkLibraryPicturesViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApkLibraryPicturesViewHolder) {
            ((ApkLibraryPicturesViewHolder) holder).bind(mDataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces the pictures; null shows none.
     */
    public void setDataList(List<AppCategoryFileUrl> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
