/*
 * Lists WorksheetTemplateControl fields in a RecyclerView with a single view type, binding each
 * one through NormalSelectControlFiledViewHolder. The click listener is handed to each holder when
 * it is created, so it must be set before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.NormalSelectControlFiledViewHolder;

import java.util.ArrayList;

public class NormalSelectControlFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Points at the caller's list after construction, so the caller must notify the adapter after
	 * changing it. A null list gives a count of 0.
	 */
	public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
	private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

	public NormalSelectControlFiledAdapter(ArrayList<WorksheetTemplateControl> dataList) {
		mDataList = dataList;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new NormalSelectControlFiledViewHolder(parent, mOnRecyclerItemClickListener);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof NormalSelectControlFiledViewHolder) {
			((NormalSelectControlFiledViewHolder) holder).bind(mDataList.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * Assigning the listener later does not reach holders already created, because they received
	 * the old reference.
	 */
	public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
		mOnRecyclerItemClickListener = listener;
	}
}
