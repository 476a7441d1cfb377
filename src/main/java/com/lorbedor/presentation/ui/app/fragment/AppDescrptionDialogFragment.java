/*
 * Shows an app's description in a dialog by loading a local HTML page into a web view. Once the
 * page finishes loading, the fragment hands it the description and upload settings through a
 * JavaScript call. An edit label, shown only when editing is allowed, opens the description editor
 * and closes the dialog. Fields come from the argument bundle and views are bound in onCreateView.
 * The setView override then configures the web view and the click handler, and views are unbound
 * in onDestroyView.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseAppDialogFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class AppDescrptionDialogFragment extends BaseAppDialogFragment {

	Unbinder unbinder;

	@BindView(R.id.tv_edit)
	TextView mTvEdit;

	/**
	 * Not assigned in this class; the companion Bundler parser copies it from the arguments bundle
	 * when the key is present. It must be non-null by the time the page finishes loading, because
	 * refreshWebViewContent reads its description.
	 */
	AppDetailData mAppDetailData;

	/**
	 * Stays false when the argument key is absent, which hides the edit label.
	 */
	boolean mCanEdit;

	@BindView(R.id.webview)
	WebView mWebView;

	@Override
	protected void initInjector() {
		Bundler.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds after the base class has inflated the view, and keeps the unbinder for
		// onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void initData() {

	}

	public class MyWebViewClient extends WebViewClient {
	
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link the page tries to follow is handed to Bundler.webViewActivity and started
			// from the host activity; returning true keeps this web view on the local page.
			Bundler.webViewActivity(url, AppDescrptionDialogFragment.class, "").start(getActivity());
			return true;
		}
	
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Content is pushed only after the load completes, when the local page's script is
			// present to receive it.
			refreshWebViewContent();
		}
	}

	public class MyWebChromeClient extends WebChromeClient {
	
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return super.onConsoleMessage(consoleMessage);
		}
	}

	private void initWebView(){
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.setWebChromeClient(new MyWebChromeClient());
		WebSettings webSettings = mWebView.getSettings();
		// JavaScript must be enabled for the getPara call in refreshWebViewContent to run.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		// Loading starts here, and MyWebViewClient.onPageFinished then triggers
		// refreshWebViewContent.
		mWebView.loadUrl("file:///android_asset/index.html");
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
	}

	// Passes the description and upload settings to the page as Base64-encoded JSON
	private void refreshWebViewContent() {
		LocalRichTextJsData localRichTextJsData = new LocalRichTextJsData();
		localRichTextJsData.html = mAppDetailData.description;

		localRichTextJsData.token = "YOUR_UPLOAD_TOKEN";
		localRichTextJsData.uploadServer = NetConstant.PrivateQiniuUp;

		Gson gson = new Gson();
		String json = gson.toJson(localRichTextJsData);

		String imageUrls = mAppDetailData.description;
		try {
			// NO_WRAP keeps the output on one line, and the Base64 alphabet contains no quote
			// characters, so the result can sit inside the single-quoted JS argument; an empty
			// JSON string would yield getPara('').
			String base64Para = !TextUtils.isEmpty(json) ? Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP) : "";
			final String script = "javascript:getPara('" + base64Para + "')";
			// The view is null if it has already been unbound because the dialog was destroyed.
			if (mWebView != null) {
				mWebView.loadUrl(script);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void setView() {
		initWebView();
		// GONE rather than INVISIBLE, so the label takes no space when editing is not allowed.
		mTvEdit.setVisibility(mCanEdit?View.VISIBLE:View.GONE);
		RxViewUtil.clicks(mTvEdit)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// Passes the current detail data with the flag true to the editor, then
						// closes this dialog.
						Bundler.editAppDescriptionActivity(mAppDetailData, true).start(getActivity());
						dismiss();
					}
				});
	}

	@Override
	protected int getContainerLayoutId() {
		return R.layout.fragment_app_detail_desc;
	}

	public void show(FragmentManager fragmentManager) {
		show(fragmentManager, "AppDescrptionDialogFragment");
	}

	@Override
	public void dismiss() {
		// Allowing state loss avoids the exception that a plain dismiss throws when the host has
		// already saved its state, for example on a click that lands after onSaveInstanceState.
		dismissAllowingStateLoss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views after super has run; calling unbind a second time throws.
		unbinder.unbind();
	}
}
