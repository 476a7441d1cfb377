/*
 * Lists OCR match results, choosing between two row layouts by the control's mType. Type 29 uses
 * the relevance holder, which also receives the row-select listener; every other type uses the
 * normal holder. Both listeners are captured when holders are created, so both setters need to run
 * before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchRelevanceResultListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchResultListViewHolder;

import java.util.ArrayList;

public class OCRScanMatchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Not null-guarded: getItemCount and getItemViewType dereference it directly, so the list
	 * passed in must be non-null.
	 */
	public ArrayList<WorkSheetOcrControl> mDataList = new ArrayList<>();
	private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
	private OnSelectRelevanceRowClickListener mOnSelectRelevanceRowClickListener;
	//关联表
	private static final int ITEM_RELEVANCE = 10;
	//普通类型
	private static final int ITEM_NORMAL = 11;


	public OCRScanMatchResultListAdapter(ArrayList<WorkSheetOcrControl> dataList) {
		mDataList = dataList;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			case ITEM_NORMAL:
				return new OCRScanMatchResultListViewHolder(parent, mOnRecyclerItemClickListener);
			case ITEM_RELEVANCE:
				return new OCRScanMatchRelevanceResultListViewHolder(parent, mOnRecyclerItemClickListener, mOnSelectRelevanceRowClickListener);
			// Fallback that matches the normal case, although getItemViewType only returns the two
			// ids above.
			default:
				return new OCRScanMatchResultListViewHolder(parent, mOnRecyclerItemClickListener);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Dispatches on the holder class created for that view type, so each row is bound by the
		// holder matching its mType.
		if (holder instanceof OCRScanMatchResultListViewHolder) {
			((OCRScanMatchResultListViewHolder) holder).bind(mDataList.get(position));
		} else if (holder instanceof OCRScanMatchRelevanceResultListViewHolder) {
			((OCRScanMatchRelevanceResultListViewHolder) holder).bind(mDataList.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// type 29 is a relation control
		return mDataList.get(position).mType == 29 ? ITEM_RELEVANCE : ITEM_NORMAL;
	}

	public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
		mOnRecyclerItemClickListener = listener;
	}

	/**
	 * Only relevance rows receive this listener, and only holders created after it is set.
	 */
	public void setOnSelectRelevanceRowClickListener(OnSelectRelevanceRowClickListener listener) {
		mOnSelectRelevanceRowClickListener = listener;
	}

	public interface OnSelectRelevanceRowClickListener {
		void onSelectRelevanceClick(WorkSheetOcrControl control);
	}
}
