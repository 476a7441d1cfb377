/*
 * Holds one cell of a worksheet table view. The constructor looks up the root, content and cover
 * views by id, and refreshShow repaints them for one control at one row position. The root
 * background marks a unique-value clash, and the cover alternates between white and off-white by
 * row. The cover is laid over the cell only when the control's show/hide map is non-empty and
 * getShowOrHide() says to hide.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public abstract class BaseWorkSheetTableViewControlViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.rl_content)
	RelativeLayout mRlContent;
	@BindView(R.id.view_cover)
	View mViewCover;
	RelativeLayout mRlRoot;

	public BaseWorkSheetTableViewControlViewHolder(View itemView, Context context) {
		super(itemView);
		// Assigns the @BindView fields by hand, so the holder has its views without a ButterKnife
		// bind call; rl_root has no annotation and is found only here.
		mRlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
		mViewCover = itemView.findViewById(R.id.view_cover);
		mRlRoot = itemView.findViewById(R.id.rl_root);
	}

	public void refreshShow(WorksheetTemplateControl control,int position) {
		if (control.showUnique) {
			mRlRoot.setBackgroundColor(ResUtil.getColorRes(R.color.red_unique_bg));
		} else {
			mRlRoot.setBackgroundColor(Color.TRANSPARENT);
		}
		// Even positions get white and odd ones #FCFCFC, so rows 0 and 2 are white and row 1 is
		// off-white.
		if (position % 2 == 0) {
			mViewCover.setBackgroundColor(ResUtil.getColorRes(R.color.white));
		}else{
			mViewCover.setBackgroundColor(Color.parseColor("#FCFCFC"));
		}
		// A null or empty map means no visibility rule, so the cover stays gone.
		if (control.mShowOrHideHasMap!=null&&!control.mShowOrHideHasMap.isEmpty()) {
			boolean show = control.getShowOrHide();
				mViewCover.setVisibility(show?View.GONE:View.VISIBLE);
		} else {
			mViewCover.setVisibility(View.GONE);
		}
	}


}
