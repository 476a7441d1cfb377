/*
 * Shows a single-member worksheet control in a list row, with its own layout, title state and
 * click wiring. The constructor inflates the layout, binds the views and subscribes to clicks on
 * the row and on the description icon. bind stores the control and redraws the title through
 * updateRequired. It then shows the first contact parsed from the control's JSON value, or the
 * empty state from showempty. updateRequired both reads and clears the control's
 * mShowMustInputError flag, so binding a row can change the model it displays.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersSingleViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.tv_control_name)
	TextView mTvControlName;
	@BindView(R.id.iv_add_or_user)
	ImageView mIvAddOrUser;
	@BindView(R.id.v_divider)
	View mVDivider;
	@BindView(R.id.tv_username)
	TextView mTvUsername;
	@BindView(R.id.iv_desc)
	ImageView mIvDesc;
	@BindView(R.id.tv_no_permission)
	TextView mTvNoPermission;
	@BindView(R.id.iv_no_permission_edit)
	ImageView mIvNoPermissionEdit;
	@BindView(R.id.tv_required_input)
	TextView mTvRequiredInput;
	@BindView(R.id.ll_control_name)
	LinearLayout mLlControlName;
	@BindView(R.id.custom_layout)
	CustomLayout mCustomLayout;

	/**
	 * Replaced on each bind. The description click and showempty both read it.
	 */
	private WorksheetTemplateControl mControl;
	private final Context mContext;

	public WorkSheetMembersSingleViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerViewClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onRecyclerViewClickListener2) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_member_single, parent, false));
		// Views must be bound before the click subscriptions below, which use mIvDesc.
		ButterKnife.bind(this, itemView);
		mContext = parent.getContext();
		RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (onRecyclerViewClickListener != null) {
					onRecyclerViewClickListener.onItemClick(WorkSheetMembersSingleViewHolder.this.itemView, WorkSheetMembersSingleViewHolder.this.getLayoutPosition());
				}
			}
		});
		RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (onRecyclerViewClickListener2 != null) {
					onRecyclerViewClickListener2.onDescClick(WorkSheetMembersSingleViewHolder.this.itemView, WorkSheetMembersSingleViewHolder.this.getLayoutPosition(), mControl);
				}
			}
		});
	}

	/**
	 * Only the first Contact in the JSON array is shown. Empty text, "[]", a null result from Gson
	 * and a parse exception each lead to showempty.
	 */
	public void bind(WorksheetTemplateControl control, int position, boolean canEdit) {
		mControl = control;
		mTvControlName.setTextColor(control.mTitleColor);
		// Runs before the value is parsed, so the title and the required markers reflect the
		// current value on every bind, including for recycled rows.
		updateRequired(control);
		if (!TextUtils.isEmpty(control.value)) {
			control.value.equals("[\"");
			try {
				ArrayList<Contact> appUserControlAllList = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
				}.getType());
				// If Gson returns null the row is shown as empty.
				if (appUserControlAllList != null) {
					if (appUserControlAllList.size() > 0) {
						mTvUsername.setVisibility(View.VISIBLE);
						mTvUsername.setText(appUserControlAllList.get(0).fullName);
						mIvAddOrUser.setVisibility(View.VISIBLE);
						ImageLoader.displayCircleImage(mContext, appUserControlAllList.get(0).avatar, R.drawable.default_avatar, mIvAddOrUser);
						mTvNoPermission.setVisibility(View.GONE);
					} else {
						showempty(canEdit);
					}
				} else {
					showempty(canEdit);
				}
			} catch (Exception mE) {
				L.d("人员解析出错:" + mE.getMessage());
				mE.printStackTrace();
				showempty(canEdit);
			}
		} else {
			showempty(canEdit);
		}
		mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
	}

	/**
	 * With result true (editable), the name and the no-permission label are hidden and the add
	 * icon is shown. For type 30 the icon is INVISIBLE instead, keeping its space. With result
	 * false, the icon is GONE and the no-permission label is shown. This reads mControl, so it
	 * depends on bind having set it.
	 */
	private void showempty(boolean result) {
		mTvUsername.setVisibility(View.GONE);
		if (result) {
			mTvNoPermission.setVisibility(View.GONE);
			if (mControl.mType == 30) {
				mIvAddOrUser.setVisibility(View.INVISIBLE);
			} else {
				mIvAddOrUser.setVisibility(View.VISIBLE);
				mIvAddOrUser.setImageResource(R.drawable.ic_btn_add_member);
			}

		} else {
			mIvAddOrUser.setVisibility(View.GONE);
			mTvNoPermission.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Picks the title text in priority order: the must-input error, then ruleErrMsg, then the
	 * plain control name. When the control name is empty, the title text is left unchanged. Either
	 * way, the helper call at the end still runs.
	 */
	private void updateRequired(WorksheetTemplateControl worksheetTemplateControl) {
		// Any value other than empty or "[]" clears the must-input error. For example, value "[]"
		// with the flag set still shows the red error.
		if (!TextUtils.isEmpty(worksheetTemplateControl.value)
				&& !"[]".equals(worksheetTemplateControl.value)) {
			worksheetTemplateControl.mShowMustInputError = false;
		}
		if (!TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
			if (worksheetTemplateControl.isRequiredResult()) {
				// The title becomes the name, a space and the not_empty string, with the whole
				// text in red.
				if (worksheetTemplateControl.mShowMustInputError) {
					SpannableStringBuilder builder = new SpannableStringBuilder(worksheetTemplateControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
					builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mTvControlName.setText(builder);
				} else {
					// A rule error message replaces the name entirely and is drawn in red.
					if (!TextUtils.isEmpty(worksheetTemplateControl.ruleErrMsg)) {
						SpannableStringBuilder builder = new SpannableStringBuilder(worksheetTemplateControl.ruleErrMsg);
						builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTvControlName.setText(builder);
					} else {
						// A zero title color leaves the current text color unchanged.
						if (worksheetTemplateControl.mTitleColor != 0) {
							mTvControlName.setTextColor(worksheetTemplateControl.mTitleColor);
						}
						SpannableStringBuilder builder = new SpannableStringBuilder(worksheetTemplateControl.mControlName);
						// The span starts and ends at the text length, so it colors no characters
						// and the title keeps its text color.
						builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTvControlName.setText(builder);
					}
				}
			}else {
				// For a control that is not required, a rule error still replaces the name in red;
				// otherwise the plain name is shown.
				if (!TextUtils.isEmpty(worksheetTemplateControl.ruleErrMsg)) {
					SpannableStringBuilder builder = new SpannableStringBuilder(worksheetTemplateControl.ruleErrMsg);
					builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mTvControlName.setText(builder);
				} else {
					mTvControlName.setText(worksheetTemplateControl.mControlName);
				}
			}
		}
		// The required marker, the no-permission icon and the description layout are updated last,
		// after whichever title branch ran above.
		WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(worksheetTemplateControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
	}
}
