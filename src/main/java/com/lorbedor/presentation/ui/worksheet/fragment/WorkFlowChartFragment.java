/*
 * Shows one workflow instance's flow chart as a web page, with no presenter. setView shows the
 * title bar and divider and sets up the web view with its page client, chrome client and download
 * listener. It exposes an MDH5Interface to page scripts as Android, then builds the chart address
 * from the server host, the access token and mEntity's process, instance and node ids. It logs
 * that address with the token masked and loads it. mEntity comes from the arguments through
 * Bundler.inject in initInjector and must be set before setView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import rx.functions.Action1;

public class WorkFlowChartFragment extends BaseFragmentV2 {

	@Arg
	NewWorkflowDetailInfoEntity mEntity;
	@BindView(R.id.webView)
	ProgressWebView mWebView;
	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.ll_title)
	LinearLayout mLlTitle;
	@BindView(R.id.v_divider)
	View mVDivider;

	private MDH5Interface mMdH5Interface;
	private IProgressFragmentView mIProgressFragmentView;

	@Override
	protected IPresenter bindPresenter() {
		return null;
	}

	@Override
	protected int getLayoutId() {
        return R.layout.fragment_worksheet_log_h5;
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initInjector() {
        Bundler.inject(this);
	}

	@Override
	protected void setView() {
		mLlTitle.setVisibility(View.VISIBLE);
		mVDivider.setVisibility(View.VISIBLE);
		mMdH5Interface = new MDH5Interface(getActivity(), mWebView);
		// The web view is configured before loadUrl, so the clients and the download listener are
		// already in place for the first page.
		WorkSheetControlUtils.initWebView(webChromeClient, new MyWebViewDownLoadListener(), mWebChromeClient, mWebView);
		mWebView.addJavascriptInterface(mMdH5Interface, "Android");
		String host = NetConstant.HOST;
		if (host.endsWith("/")) {
			host = host.substring(0, host.length()- 1);
		}
		// Only the host's scheme and authority are copied below, so any path in the host is
		// dropped and mobileFlowChart becomes the only path segment.
		Uri uri = Uri.parse(host);
		Uri.Builder builder = new Uri.Builder();
		builder.scheme(uri.getScheme());
		builder.encodedAuthority(uri.getEncodedAuthority());
		builder.appendPath("mobileFlowChart");
		String token = new GlobalEntity().getToken();
		builder.appendQueryParameter("access_token", token);
		builder.appendQueryParameter("processId", mEntity.processId);
		builder.appendQueryParameter("instanceId", mEntity.mId);
		// When no flow node is selected, selectNodeId is still sent, but with an empty value.
		builder.appendQueryParameter("selectNodeId", mEntity.mFlowNode != null ? mEntity.mFlowNode.mId : "");
		String url = builder.build().toString();
		// the access token is masked in the log output
		L.d("流转图url:" + (TextUtils.isEmpty(token) ? url : url.replace(Uri.encode(token), "***")));
		mWebView.loadUrl(url);

		initClick();
	}

	private void initClick() {
		// Back clicks go to whatever object was passed to setIProgressFragmentView; if none was
		// set, a click does nothing.
		RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (mIProgressFragmentView != null) {
					mIProgressFragmentView.back();
				}
			}
		});
	}

	WebViewClient webChromeClient = new WebViewClient(){

		@Override
		public void onPageFinished(WebView webView, String s) {
			super.onPageFinished(webView, s);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String s) {
			return super.shouldOverrideUrlLoading(webView, s);
		}

		@Override
		public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
			// Without a handler there is no way to answer, so no dialog is shown. Otherwise the
			// load waits until the user answers the dialog, and either answer cancels it.
			if (sslErrorHandler != null) {
				new ShowSslErrorDialog(getActivity(), new ShowSslErrorDialog.OnDialogClickListener() {
					@Override
					public void onPostive() {
						sslErrorHandler.cancel();
					}

					@Override
					public void onNegative() {
						sslErrorHandler.cancel();
					}
				});
			}
		}
	};


	/**
	 * Progress updates are ignored; messages written to the page console are logged with a prefix
	 * before default handling.
	 */
	WebChromeClient mWebChromeClient = new WebChromeClient(){
		@Override
		public void onProgressChanged(WebView webView, int newProgress) {
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			L.d("自定义页面日志：" + consoleMessage.message());
			return super.onConsoleMessage(consoleMessage);
		}

		@Override
		public void onReceivedTitle(WebView webView, String s) {
			super.onReceivedTitle(webView, s);
		}

	};


	/**
	 * Hands each download URL to the system with ACTION_VIEW and ignores the user agent, content
	 * disposition, mime type and length. If no app can open the URL, the exception is printed and
	 * the download is dropped.
	 */
	private class MyWebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String s, String s1, String s2, long l) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void setIProgressFragmentView(IProgressFragmentView iProgressFragmentView) {
		this.mIProgressFragmentView = iProgressFragmentView;
	}
}
