/*
 * Shows one tab of a multi-level navigation path as a name followed by a right arrow. bind records
 * whether this is the last tab. The last tab hides the arrow, uses the main text color instead of
 * blue and ignores clicks. Every other tab reports its layout position to the item listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetNavGroupMoreLevelTabViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.iv_arrow_right)
	ImageView mIvArrowRight;

	/**
	 * Set by bind and read by the click handler, so a row recycled into the last position stops
	 * forwarding clicks.
	 */
	private boolean mIsLastTab;

	public WorkSheetNavGroupMoreLevelTabViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerViewClickListener) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_more_level_tab, parent, false));
		ButterKnife.bind(this, itemView);
		RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Clicks are dropped when there is no listener or when this is the last tab.
				if (onRecyclerViewClickListener != null && !mIsLastTab) {
					onRecyclerViewClickListener.onItemClick(WorkSheetNavGroupMoreLevelTabViewHolder.this.itemView, WorkSheetNavGroupMoreLevelTabViewHolder.this.getLayoutPosition());
				}
			}
		});
	}

	public void bind(WorkSheetNavGroupShowName navGroupShowNameList, boolean isLastTab) {
		mIsLastTab = isLastTab;
		mTvName.setText(navGroupShowNameList.name);
		mIvArrowRight.setVisibility(mIsLastTab ? View.GONE : View.VISIBLE);
		mTvName.setTextColor(ResUtil.getColorRes(mIsLastTab ? R.color.text_main : R.color.blue_lorbedor));
		// The arrow image is set on every bind, even when the arrow is hidden for the last tab.
		mIvArrowRight.setImageResource(R.drawable.ic_arrow_center_right);
	}

}
