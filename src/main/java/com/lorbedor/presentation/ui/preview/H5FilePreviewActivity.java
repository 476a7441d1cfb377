/*
 * Shows a file inside a WebView by loading a server page built for it. initInjector fills
 * mPresenter, and setView then takes the PreviewFile from WeakDataHolder and closes the screen if
 * there is none. Otherwise setView configures the WebView, builds the preview URL from mFrom, the
 * file and the current user's contactId, and loads it. The presenter is used here only for the
 * current user, and bindPresenter hands it to the base class.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IH5FilePreviewView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class H5FilePreviewActivity extends BaseActivityV2 implements IH5FilePreviewView {

    //?api=true固定。
    private static final String AND = "&";
    private static final String LINE = "/";
    @Inject
    IH5FilePreviewPresenter mPresenter;
    @BindView(R.id.webview)
    WebView mWebView;
    PreviewFile mPreviewFile;
    String mEventBusId;
    int mDeletePosition;
    boolean mHasDeleteWorkSheetPermission;
    int mFrom;

    private String mPreviewUrl;

    /**
     * Bundler.inject runs before the Dagger component injects mPresenter, and formatePreviewUrl
     * later depends on mPresenter being set.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_file_preview;
    }

    @Override
    protected void setView() {
        try {
            // A missing or wrongly typed holder entry leaves mPreviewFile null, and the screen
            // closes, as there is nothing to preview.
            Object object = WeakDataHolder.getInstance().getData("preview_file");
            if (object != null) {
                mPreviewFile = (PreviewFile)object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPreviewFile == null) {
            finishView();
            return;
        }
        // The WebView is configured before startPreview so that the first load already uses these
        // settings, and the URL must be built before it is loaded.
        initWebView();
        formatePreviewUrl();
        startPreview();
    }

    /**
     * Chooses pst and id from mFrom: a knowledge file outside mFrom 2 gives pst 2 with its node
     * id, mFrom 1 gives pst 1 with fileId, mFrom 2 gives pst 2 with the node id, and mFrom 9 gives
     * pst 3 with the extension and the encoded origin URL but an empty id; any other value leaves
     * both empty. For example, mFrom 1 with fileId abc gives
     * HOST/api/file/owa?api=true&pst=1&id=abc&accountId= followed by the contactId.
     */
    private void formatePreviewUrl() {
        mPreviewUrl = "";
        // Private deployments use the wwwapi path segment, and all others use api.
        String pStr = OemTypeEnumBiz.isPrivate() ? "wwwapi" : "api";

        StringBuilder builder = new StringBuilder(NetConstant.HOST + LINE + pStr);
        builder.append("/file/owa?api=true");
        String pst = "";
        String id = "";
        // The knowledge check comes first, so for mFrom 1 or 9 a knowledge file still takes the
        // node-id branch.
        if (mFrom != 2 && mPreviewFile.isKnowledge()) {
            pst = "2";
            id = mPreviewFile.getNodeId();
        } else {
            if (mFrom == 1) {
                pst = "1";
                id = mPreviewFile.fileId;
            } else if (mFrom == 2) {
                pst = "2";
                id = mPreviewFile.getNodeId();
            } else if (mFrom == 9) {
                pst = "3";
                String ext = FileUtil.getFileExtension(mPreviewFile.getName());
                builder.append("&ext=" + ext);
                builder.append("&url=" + Uri.encode(mPreviewFile.getOrigin()));
            }
        }
        builder.append("&pst=" + pst);
        builder.append("&id=" + id);
        // getCurUser must not return null here, or building the URL throws.
        String accountId = mPresenter.getCurUser().contactId;
        builder.append("&accountId=" + accountId);
        mPreviewUrl = builder.toString();
        L.d("h5文件预览地址：" + builder.toString());
    }

    private void startPreview() {
        mWebView.loadUrl(mPreviewUrl);
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);

        // 设置出现缩放工具
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        String ua = webSettings.getUserAgentString();
        // Appends a marker to the existing user agent rather than replacing it, so the page still
        // sees the standard WebView string.
        webSettings.setUserAgentString(ua + " Lorbedor Application");

        //地理位置
        webSettings.setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        // enable Web Storage: localStorage, sessionStorage
        webSettings.setDomStorageEnabled(true);
        //禁用辅助功能
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
