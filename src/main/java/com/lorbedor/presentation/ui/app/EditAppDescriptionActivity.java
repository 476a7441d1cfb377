/*
 * Hosts a WebView rich-text editor for an app's description. Java calls page functions (getPara,
 * getToken, switchPreview, sendContent) through javascript: URLs, and the page calls back into
 * GetTokenBatch and Save through the "Android" interface. initData asks the presenter for an
 * upload token. renderQiniuToken then passes the content and token to the page and turns editing
 * on. Save either submits through the presenter or posts the text on the event bus and closes,
 * depending on mNeedSubmitApi. A layout listener shrinks the editor while the soft keyboard covers
 * part of the window.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.worksheet.H5GetTokenBatchBackData;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDescriptionView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class EditAppDescriptionActivity extends BaseActivityV2 implements IEditAppDescriptionView {

    @Inject
    IEditAppDescriptionPresenter mPresenter;
    WebView mReEditor;
    RelativeLayout mRlRoot;
    /**
     * Filled from the launch extras; true makes Save submit through the presenter, false hands the
     * text back over the event bus and closes the screen.
     */
    boolean mNeedSubmitApi;
    /**
     * Filled from the launch extras; setView reads its description without a null check, so the
     * extra must be supplied.
     */
    AppDetailData mAppDetailData;
    /**
     * Current HTML of the description: seeded in setView, replaced by each Save, and sent to the
     * page by onPageFinished and renderQiniuToken.
     */
    private String mContent;
    /**
     * Pending file-chooser callback from the page, set in onShowFileChooser and answered by the
     * cancel or image-result event handler.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Random per instance, so the event checks below ignore picker results that belong to another
     * screen.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        // Order matters: the presenter is injected first, then the extras fill mAppDetailData and
        // mNeedSubmitApi, then the bus registration lets picker events arrive; onDestroy
        // unregisters.
        DaggerAPKComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_app_desc);
        setShadowViewVisible(false);
        // Seeded before the page loads so onPageFinished has the existing description to hand to
        // the editor script.
        mContent = mAppDetailData.description;
        mReEditor.setWebViewClient(new MyWebViewClient());
        mReEditor.setWebChromeClient(new MyWebChromeClient());
        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);
        mReEditor.loadUrl("file:///android_asset/index.html");
        // Exposes this activity's @JavascriptInterface methods, GetTokenBatch and Save, to the
        // page as window.Android.
        mReEditor.addJavascriptInterface(EditAppDescriptionActivity.this, "Android");
        initClickListener();
    }

    @JavascriptInterface
    public void GetTokenBatch(String json) {
        // Called from the page on the WebView's JavaScript bridge thread; the presenter's reply
        // comes back through renderNewToken.
        mPresenter.getTokenBatch(json);
    }


    @Override
    public void renderNewToken(List<QiNiuInfo> qiNiuInfo, String uuid) {
        if (qiNiuInfo != null) {
            H5GetTokenBatchBackData data = new H5GetTokenBatchBackData();
            data.data = qiNiuInfo;
            data.uuid = uuid;
            for (QiNiuInfo qiNiuInfo1 : qiNiuInfo) {
                qiNiuInfo1.uuid = uuid;
            }
            String json = new Gson().toJson(data);
            String url = null;
            try {
                // Base64 with NO_WRAP keeps quotes and line breaks out of the single-quoted
                // JavaScript argument built below.
                url = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String method = "javascript:getToken('" + url + "')";
            if (mReEditor != null) {
                mReEditor.loadUrl(method);
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "").start(EditAppDescriptionActivity.this);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Once the page has loaded, pass the content and settings to the editor script
            String method = null;
            try {

                // First parameter set carries the content, upload server, login token and API base
                // but no upload token; renderQiniuToken sends the token set later.
                LocalRichTextJsData data = new LocalRichTextJsData();
                data.html = mContent;
                data.uploadServer = NetConstant.PrivateQiniuUp;
                data.loginToken = new GlobalEntity().getToken();
                data.getUrl = NetConstant.API;
                String json = new Gson().toJson(data);
                String content = mContent;
                String base64 = "";
                if (!TextUtils.isEmpty(json)) {
                    base64 = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
                }
                method = "javascript:getPara('" + base64 + "')";
                if (mReEditor != null) {
                    mReEditor.loadUrl(method);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The accept types are read but not used; the picker is set up for one image only,
            // with knowledge, video and local-file choices turned off.
            fileChooserParams.getAcceptTypes();
            new SelectFileV4Fragment.Builder(getSupportFragmentManager(), EditAppDescriptionActivity.class, mEventBusId)
                    .setMaxSelectCount(1)
                    .setShowChooseKnowledge(false)
                    .setShowVideoFile(false)
                    .setShowLocalFile(false)
                    .create().show();
            // Kept so an event handler can answer later; the WebView waits for an onReceiveValue
            // call on this callback.
            mFilePathCallback = filePathCallback;
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }


    /**
     * Switches the page and the view together; isEdit true sends switchPreview('false'), makes the
     * WebView focusable and enabled, and raises the keyboard, while false only locks it.
     */
    private void switchEditable(boolean isEdit) {
        mReEditor.loadUrl("javascript:switchPreview('" + String.valueOf(!isEdit) + "')");
        mReEditor.setFocusable(isEdit);
        mReEditor.setFocusableInTouchMode(isEdit);
        mReEditor.setEnabled(isEdit);
        if (isEdit) {
            KeyBoardUtils.showKeyboard(mReEditor);
        }
    }

    @Subscribe
    public void onEventSelectV4Cancel(EventSelectV4Cancel event) {
        // Only a cancel from this instance's picker counts; passing null tells the WebView that no
        // file was chosen.
        if (event.check(mEventBusId, EditAppDescriptionActivity.class)) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent result) {
        // Takes the single selected image path, turns it into a Uri with FileUtil and hands it to
        // the page's file input; an empty path sends nothing.
        if (result.check(EditAppDescriptionActivity.class, mEventBusId)) {
            if (result.imageSelectResultEvent != null) {
                String path = result.imageSelectResultEvent.getSingleSelectedImagePath();
                if (!TextUtils.isEmpty(path)) {
                    Uri[] uris = new Uri[]{FileUtil.getUriFromFile(this, new File(path))};
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(uris);
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Starts the upload-token request; the result arrives in renderQiniuToken.
        mPresenter.getTokenInfo();
    }

    @Override
    public void renderQiniuToken(QiNiuInfo qiNiuInfo) {
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (qiNiuInfo == null) {
                    return;
                }
                String token = qiNiuInfo.token;
                LocalRichTextJsData data = new LocalRichTextJsData();
                data.html = mContent;
                data.token = token;
                data.uploadServer = NetConstant.PrivateQiniuUp;
                data.mKey = qiNiuInfo.key;
                data.previewServer = qiNiuInfo.server;
                String json = new Gson().toJson(data);
                String content = mContent;
                try {
                    String base64 = "";
                    if (!TextUtils.isEmpty(json)) {
                        base64 = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
                    }
                    String method = "javascript:getPara('" + base64 + "')";
                    if (mReEditor != null) {
                        mReEditor.loadUrl(method);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switchEditable(true);
            }
        }, 500);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mReEditor and mRlRoot, which the layout listener below resizes.
        ButterKnife.bind(this);
        final View myLayout = getWindow().getDecorView();
        // Resize the editor when the soft keyboard appears or hides
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // Visible display area of the window
                mRootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = myLayout.getRootView().getHeight();
                // Height not covered by the visible area (keyboard, bars)
                int differentHeight = screenHeight - (rect.bottom - rect.top);
                if (differentHeight > 100) {
                    statusBarHeight = 0;
                }
                try {
                    // Read the status bar height through reflection
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The status bar height used below is the one from StatusBarUtils.
                statusBarHeight = StatusBarUtils.getStatusBarHeight(EditAppDescriptionActivity.this);
                int barHeight = DisplayUtil.getNavigationBarHeight(EditAppDescriptionActivity.this);
                // Keyboard height = hidden height - status bar - navigation bar
                differentHeight -= statusBarHeight;
                differentHeight -= barHeight;
                Log.e("\u952e\u76d8", "keyboard height(\u5355\u4f4d\u50cf\u7d20) = " + differentHeight);
                Log.e("\u952e\u76d8", "keyboard height(\u5355\u4f4d\u50cf\u7d20) = " + differentHeight);
                // Remaining heights of 200 px or less count as no keyboard, and both views go back
                // to MATCH_PARENT.
                if (differentHeight > 200) {
                    int height = screenHeight - statusBarHeight - differentHeight - mToolbar.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = mReEditor.getLayoutParams();
                    layoutParams.height = height;
                    mReEditor.setLayoutParams(layoutParams);

                    // The container gets the same height as the editor so the two stay above the
                    // keyboard together.
                    ViewGroup.LayoutParams layoutParams2 = mRlRoot.getLayoutParams();
                    layoutParams2.height = height;
                    mRlRoot.setLayoutParams(layoutParams2);
                } else {
                    final int normalHeight = screenHeight - statusBarHeight - mToolbar.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = mReEditor.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mReEditor.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams layoutParams2 = mRlRoot.getLayoutParams();
                    layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mRlRoot.setLayoutParams(layoutParams2);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single confirm icon starts the save round trip handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @JavascriptInterface
    public void Save(final String value) {
        Log.d("webview:", value);
        mReEditor.post(new Runnable() {
            @Override
            public void run() {
                mContent = value;

                // Submitting goes through the presenter with the app data; the local path posts
                // EventEditAppDescLocal with the text for the opening screen and closes this one.
                if (mNeedSubmitApi) {
                    mPresenter.updateAppDesc(mContent, mAppDetailData);
                } else {
                    MDEventBus.getBus().post(new EventEditAppDescLocal(mContent));
                    finishView();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Saving is indirect: the page is asked for its HTML and replies through Save.
            mReEditor.loadUrl("javascript:sendContent()");
        }
        return super.onOptionsItemSelected(item);
    }

    private void initClickListener() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_app_desc;
    }
}
