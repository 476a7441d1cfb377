/*
 * Shows a single-member worksheet control in a list row: the first contact stored in the control's
 * JSON value with its name and round avatar, or an empty state. The constructor subscribes to
 * clicks on the whole row and on the inherited description icon. Both pass the current layout
 * position, to the item listener and the description listener. A description click hands over
 * mControl, which only bind sets, so bind must run before such a click is useful. showempty
 * chooses between an add-member icon and a no-permission label according to canEdit.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.GlideApp;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersSingleV2ViewHolder extends BaseWorkSheetControlViewHolder {
	@BindView(R.id.tv_no_permission)
	TextView mTvNoPermission;
	@BindView(R.id.iv_add_or_user)
	ImageView mIvAddOrUser;
	@BindView(R.id.tv_username)
	TextView mTvUsername;

	private final Context mContext;

	public WorkSheetMembersSingleV2ViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerViewClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onRecyclerViewClickListener2) {
		super(parent, onRecyclerViewClickListener2);
		mContext = parent.getContext();
		RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (onRecyclerViewClickListener != null) {
					onRecyclerViewClickListener.onItemClick(WorkSheetMembersSingleV2ViewHolder.this.itemView, WorkSheetMembersSingleV2ViewHolder.this.getLayoutPosition());
				}
			}
		});
		RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (onRecyclerViewClickListener2 != null) {
					onRecyclerViewClickListener2.onDescClick(WorkSheetMembersSingleV2ViewHolder.this.itemView, WorkSheetMembersSingleV2ViewHolder.this.getLayoutPosition(), mControl);
				}
			}
		});
	}

	/**
	 * Parses control.value as a JSON list of Contact and shows only element 0. For example, a
	 * two-contact array shows the first name and avatar. Blank text, "[]", a null result from Gson
	 * and a parse exception all fall through to showempty.
	 */
	public void bind(WorksheetTemplateControl control, int position, boolean canEdit) {
		super.bind(control, false, canEdit);
		mControl = control;
		mTvControlName.setTextColor(control.mTitleColor);
		// Cancels any avatar load still running for this recycled row, so an old image cannot
		// arrive after the new state is drawn.
		GlideApp.with(mContext).clear(mIvAddOrUser);
		if (!TextUtils.isEmpty(control.value)) {
			control.value.equals("[\"");
			try {
				ArrayList<Contact> appUserControlAllList = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
				}.getType());
				// If Gson returns null the empty state is shown, so a recycled row does not keep
				// the previous record's name and avatar.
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
		// The description icon is hidden whenever the control has no description text.
		mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
	}

	/**
	 * With result true (editable), the name and the no-permission label are hidden and the add
	 * icon is shown. For type 30 the icon is INVISIBLE instead, so it keeps its space but draws
	 * nothing. With result false, the icon is GONE and the no-permission label is shown. This
	 * reads mControl, so bind must set it first.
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

	@Override
	protected int getLayoutId() {
		return R.layout.item_control_member_single_v2;
	}

}
