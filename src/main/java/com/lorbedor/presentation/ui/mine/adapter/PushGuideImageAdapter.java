/*
 * Shows a list of guide images. Each row is a PushGuideImageViewHolder given the image id stored
 * at its position.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.mine.viewholder.PushGuideImageViewHolder;

import java.util.ArrayList;

public class PushGuideImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PushGuideImageAdapter(ArrayList<Integer> imageIds) {
        // The list is kept as given, not copied, so changes made to it later show up in the rows.
        mImageIds = imageIds;
    }
    public ArrayList<Integer> mImageIds;
    private ArrayList<Boolean> isSelected = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is ignored.
        return new PushGuideImageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PushGuideImageViewHolder pushGuideImageViewHolder = (PushGuideImageViewHolder) holder;
        pushGuideImageViewHolder.bind(mImageIds.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mImageIds == null ? 0 : mImageIds.size();
    }


}
