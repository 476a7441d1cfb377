/*
 * Shows a list of bitmaps in a RecyclerView, one PintPreviewViewHolder per bitmap, with a single
 * view type and no click handling.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.worksheet.viewholder.PintPreviewViewHolder;

import java.util.ArrayList;

public class PintPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Replaced by the caller's list in the constructor; a null list gives a count of 0.
	 */
	private ArrayList<Bitmap> mDataList = new ArrayList<>();

	public PintPreviewAdapter(ArrayList<Bitmap> dataList) {
		mDataList = dataList;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new PintPreviewViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof PintPreviewViewHolder) {
			((PintPreviewViewHolder) holder).bind(mDataList.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return mDataList != null ? mDataList.size() : 0;
	}

}
