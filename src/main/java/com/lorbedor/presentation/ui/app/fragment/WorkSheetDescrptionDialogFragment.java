/*
 * Shows a work sheet or custom page description as rich text in a centred dialog with a
 * transparent background, a close button and an edit button that opens an editing screen.
 * onCreateView inflates the layout and binds the views. onViewCreated then injects the arguments,
 * sets up the WebView and buttons, and runs initData. That order matters because setView reads
 * pageType and the edit button reads mDescrption. The WebView loads a local asset page; only when
 * that page finishes does refreshWebViewContent send it the description, as Base64-encoded JSON
 * through a JavaScript call. show and dismiss both tolerate state loss, and onDestroyView releases
 * the view bindings.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.functions.Action1;

public class WorkSheetDescrptionDialogFragment extends DialogFragment {

  protected View mView;
  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.iv_close)
  ImageView mIvClose;
  @BindView(R.id.tv_edit)
  TextView mTvEdit;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.webview)
  WebView mWebView;


  /**
   * Filled from the arguments by Bundler.inject in initInjector; until then these hold Java
   * defaults (null, false, 0), so a missing pageType shows the work sheet title because 0 is
   * DescPageType.WorkSheet.
   */
  @Arg
  String mDescrption;
  @Arg
  boolean mCanEdit;
  @Arg
  @DescPageType
  int pageType;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflating with a null parent ignores the root's layout params; onStart sets the width and
    // gravity on the window instead.
    mView = inflater.inflate(getLayoutId(), null);
    unbinder = ButterKnife.bind(this, mView);
    return mView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments must be injected before setView, which reads pageType for the title and wires the
    // edit button that passes mDescrption and pageType.
    initInjector();
    setView();
    initData();
  }

  protected void initInjector() {
    Bundler.inject(this);
  }

  protected void setView() {
    initWebView();
    RxViewUtil.clicks(mIvClose).subscribe(new Action1<Void>() {
      @Override
      public void call(Void voids) {
        dismiss();
      }
    });
    RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
      @Override
      public void call(Void voids) {
        // Opens the editor with the current description and page type, then closes this dialog.
        Bundler.editWorkSheetDescActivity(mDescrption, pageType).start(getActivity());
        dismiss();
      }
    });
    // Values other than the two DescPageType constants match no case and leave the title as the
    // layout sets it.
    switch (pageType) {
      case DescPageType.WorkSheet:
        mTvTitle.setText(R.string.work_sheet_desc);
        break;
      case DescPageType.CustomPage:
        mTvTitle.setText(R.string.custom_page_desc);
        break;
    }
  }

  private void refreshWebViewContent() {
    // Packs the description HTML and upload settings into one object and serialises it with Gson.
    // The UTF-8 bytes are then Base64-encoded with NO_WRAP, so the result has no quotes or line
    // breaks and can sit inside the single-quoted JavaScript string below.
    LocalRichTextJsData localRichTextJsData = new LocalRichTextJsData();
    localRichTextJsData.html = mDescrption;
    localRichTextJsData.token = "YOUR_QINIU_UPLOAD_TOKEN";
    localRichTextJsData.uploadServer = NetConstant.PrivateQiniuUp;
    Gson gson = new Gson();
    String gsonValue = gson.toJson(localRichTextJsData);
    try {
      String base64Value = "";
      if (!TextUtils.isEmpty(gsonValue)) {
        base64Value = Base64.encodeToString(gsonValue.getBytes("UTF-8"), Base64.NO_WRAP);
      }
      // A JSON text such as {"html":"a"} would become javascript:getPara('eyJodG1sIjoiYSJ9').
      String js = "javascript:getPara('" + base64Value + "')";
      // The null check covers a page-finished callback that arrives after unbind has cleared
      // mWebView.
      if (mWebView != null) mWebView.loadUrl(js);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initWebView() {
    WebSettings webSettings;
    // The client must be set before loadUrl so that onPageFinished for the asset page triggers
    // refreshWebViewContent.
    mWebView.setWebViewClient(new MyWebViewClient());
    mWebView.setWebChromeClient(new MyWebChromeClient());
    webSettings = mWebView.getSettings();
    // JavaScript must be on for the getPara call made after the page loads.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDatabaseEnabled(true);
    // Loading is asynchronous; the description is pushed only from MyWebViewClient.onPageFinished,
    // not here.
    mWebView.loadUrl("file:///android_asset/index.html");
    mWebView.setHorizontalScrollBarEnabled(false);
    mWebView.setVerticalScrollBarEnabled(false);
  }

  protected void initData() {

  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog's window is set up in onStart, after it exists; full width with centre gravity,
    // and a transparent background in place of the default window background.
    android.view.Window window = getDialog().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(lp);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public void show(FragmentManager fm) {
    show(fm, "AppDescrptionDialogFragment");
  }

  @SuppressLint("CommitTransaction")
  @Override
  public void show(FragmentManager manager, String tag) {
    // commitAllowingStateLoss lets show run even after the host has saved its state, where commit
    // would throw; the added dialog can then be lost if that state is restored.
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(this, tag);
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void dismiss() {
    // Routed through dismissAllowingStateLoss for the same reason as show, so closing after
    // onSaveInstanceState does not throw.
    dismissAllowingStateLoss();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the bind in onCreateView; calling it a second time throws because of the
    // unbinder's guard.
    unbinder.unbind();
  }

  /**
   * The source-only IntDef limits pageType to the two constants at lint time; at run time nothing
   * checks it beyond the switch in setView.
   */
  @IntDef({DescPageType.WorkSheet, DescPageType.CustomPage})
  @Retention(RetentionPolicy.SOURCE)
  public @interface DescPageType {
    int WorkSheet = 0;
    int CustomPage = 1;
  }

  protected int getLayoutId() {
    return R.layout.fragment_worksheet_detail_desc;
  }

  public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Bundler.webViewActivity(url, AppDescrptionDialogFragment.class, "").start(getActivity());
      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Runs after each finished load; since navigation is intercepted above, this is the asset
      // page, and the description is pushed once getPara can receive it.
      refreshWebViewContent();
    }
  }

  public class MyWebChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      return super.onConsoleMessage(consoleMessage);
    }
  }

}
