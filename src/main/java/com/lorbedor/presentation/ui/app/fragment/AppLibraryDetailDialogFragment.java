/*
 * Shows one app-library entry in a dialog, with a tinted icon background, the icon, name,
 * description and intro, and lets the user install it. Pressing install posts an install event
 * carrying the entry and a class taken from the arguments, then dismisses the dialog. Closing the
 * dialog posts a cancel event instead, so event-bus listeners learn which choice was made.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.base.BaseAppDialogFragment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

/**
 * 应用库详情，可安装该应用
 */
public class AppLibraryDetailDialogFragment extends BaseAppDialogFragment {
	
	Unbinder unbinder;
	@BindView(R.id.iv_icon)
	ImageView mIvIcon;
	@BindView(R.id.rl_bg)
	RelativeLayout mRlBg;
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.tv_content)
	TextView mTvContent;
	@BindView(R.id.btn_install)
	TextView mBtnInstall;
	@BindView(R.id.tv_intro)
	TextView mTvIntro;
	/**
	 * Filled from the arguments by the companion Bundler parser; setView dereferences it, so it
	 * must be present.
	 */
	AppLibrary mAppLibrary;
	/**
	 * Null when the arguments carry no class; it is forwarded unchanged in the install event.
	 */
	Class mClass;
	
	@Override
	protected void initInjector() {
		Bundler.inject(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	protected void initData() {
	
	}
	
	@Override
	protected void setView() {
		// Color.parseColor throws IllegalArgumentException if the icon color string is not a
		// recognized format, for example hex digits without the leading #.
		ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(mAppLibrary.getIconColor()));
		ImageLoader.displayImage(getActivity(), mAppLibrary.iconUrl, mIvIcon);
		mTvName.setText(mAppLibrary.name);
		mTvContent.setText(mAppLibrary.description);
		mTvIntro.setText(mAppLibrary.intro);
		RxViewUtil.clicks(mBtnInstall).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Bus listeners receive the chosen entry together with mClass, and then the dialog
				// closes.
				MDEventBus.getBus().post(new EventInsitallAppLibrary(mAppLibrary, mClass));
				dismiss();
			}
		});
	}
	
	@Override
	protected void onCloseClick() {
		// Posted before the base close handling runs, so the cancel event goes out even if that
		// handling dismisses the dialog.
		MDEventBus.getBus().post(new EventCalcenInstallAppLibrary());
		super.onCloseClick();
	}
	
	@Override
	protected int getContainerLayoutId() {
		return R.layout.dialog_fragment_app_library_detail;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views; a second unbind throws.
		unbinder.unbind();
	}
	
}
