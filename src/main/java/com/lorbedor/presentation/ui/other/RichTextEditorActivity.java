/*
 * Hosts an HTML rich-text editor loaded from the app's assets in a WebView and passes data between
 * it and native code. When the page finishes loading, it sends base64-encoded JSON through getPara
 * with the content, upload server, login token and API address. renderQiniuToken later sends a
 * second getPara that adds the upload token and key, then picks preview or edit mode. The page
 * calls back through the "Android" bridge. Save posts the result on the event bus and closes the
 * screen, and GetTokenBatch asks the presenter for tokens, which come back through renderNewToken
 * into getToken. File-chooser requests from the page open a selector fragment, whose results
 * return as event-bus events routed by mEventBusId into the stored ValueCallback, while a layout
 * listener shrinks the editor to fit above the soft keyboard.
 */
package com.lorbedor.presentation.ui.other;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.worksheet.H5GetTokenBatchBackData;
import com.lorbedor.data.model.net.worksheet.LocalRichTextJsData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.view.IRichTextView;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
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

/**
 *
 * 富文本编辑器
 *
 */
public class RichTextEditorActivity extends BaseActivityV2 implements IRichTextView {


    /**
     * HTML handed to the page in both getPara calls and replaced by the text the page returns
     * through Save.
     */
    String mContent;
    /**
     * Only takes effect together with mCanEdit: renderQiniuToken opens straight into edit mode
     * when both are true.
     */
    boolean mIntoEditMode;
    /**
     * Gates the whole options menu and every automatic switch into edit mode; when false, the
     * editor can only preview.
     */
    boolean mCanEdit;

    /**
     * Besides choosing the title for ProjectDetailInfoActivity, this is sent back with mId and
     * mControlId in EventRichEditorResult so the receiver can match the result to its source.
     */
    Class mClass;
    String mId;
    String mControlName;
    String mControlId;

    @Inject
    IRichTextPresenter mPresenter;

    @BindView(R.id.re_editor)
    WebView mReEditor;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    private MenuItem mMenuEditItem;
    private MenuItem mMenuFinishItem;

    /**
     * Current mode, set only by switchEditable and read by onCreateOptionsMenu to show either Edit
     * or Finish.
     */
    private boolean mIsEditMode;

    /**
     * Pending answer to the page's file chooser; the selection and cancel event handlers deliver
     * into it, and without it any selection is dropped.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Random per instance, so selection events meant for another editor screen fail the check()
     * calls and are ignored here.
     */
    private String mEventBusId = UUID.randomUUID().toString();


    @Override
    protected void initInjector() {
        DaggerOtherComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below only
        // receive events in between.
        MDEventBus.getBus().register(this);


    }

    @Override
    protected void setView() {

        // With a control id, the title is the control name, or is left unchanged when the name is
        // empty; otherwise the calling class picks between two fixed descriptions.
        if (!TextUtils.isEmpty(mControlId)) {
            if(!TextUtils.isEmpty(mControlName)){
                setTitle(mControlName);
            }
        } else if (mClass == ProjectDetailInfoActivity.class) {
            setTitle(R.string.task_project_description);
        } else {
            setTitle(R.string.task_description);
        }
        initWebView();


    }

    private void initWebView() {
        mReEditor.setWebViewClient(new MyWebViewClient());
        mReEditor.setWebChromeClient(new MyWebChromeClient());

        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);
        mReEditor.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mReEditor.getSettings().setDatabaseEnabled(true);
        mReEditor.getSettings().setUserAgentString(mReEditor.getSettings().getUserAgentString() + " Lorbedor Application");
        mReEditor.loadUrl("file:///android_asset/index.html");
        // Exposes this activity to the page as window.Android; only the @JavascriptInterface
        // methods Save and GetTokenBatch are callable, and they run on the WebView's bridge thread
        // rather than the UI thread.
        mReEditor.addJavascriptInterface(this, "Android");

    }


    /**
     * 切换成可以编辑，或者只是预览状态
     *
     * @param isEditable
     */
    private void switchEditable(boolean isEditable) {
        mIsEditMode = isEditable;
        // The page takes the preview flag, the inverse of editability, as a string: editable true
        // sends switchPreview('false').
        String cmd = "javascript:switchPreview('" + String.valueOf(!isEditable) + "')";
        mReEditor.loadUrl(cmd);
        mReEditor.setFocusable(isEditable);
        mReEditor.setFocusableInTouchMode(isEditable);
        mReEditor.setEnabled(isEditable);
        // Causes onCreateOptionsMenu to run again so the Edit/Finish items follow mIsEditMode.
        invalidateOptionsMenu();
    }

    @Override
    public void renderQiniuToken(final QiNiuInfo qiNiuInfo) {
        // Runs 500 ms later on the WebView's UI queue; with null info it returns early, so no
        // parameters are sent and the mode is never set.
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(qiNiuInfo == null){
                    return;
                }
                final String token = qiNiuInfo.token;

                //准备数据
                LocalRichTextJsData data = new LocalRichTextJsData();
                data.html = mContent;
                data.token = token;
                data.uploadServer = NetConstant.PrivateQiniuUp;
                data.mKey = qiNiuInfo.key;
                data.previewServer = qiNiuInfo.server;
                final Gson gson = new Gson();
                String jsonString = gson.toJson(data);

                String content = mContent;
                try {
                    String encodeString = "";
                    if (!TextUtils.isEmpty(jsonString)) {
                        // NO_WRAP yields one line with no newlines, and the base64 alphabet has no
                        // quote, so the value fits inside the single-quoted JavaScript literal.
                        encodeString = Base64.encodeToString(jsonString.getBytes("UTF-8"), Base64.NO_WRAP);
                    }

                    String URL = "javascript:getPara('" + encodeString + "')";
                    if (mReEditor != null) {
                        mReEditor.loadUrl(URL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //默认为非编辑状态，点击"编辑"进入编辑状态
                switchEditable(false);

                //如果内容为空，就直接进入编辑状态
                if (TextUtils.isEmpty(mContent) && mCanEdit) {
                    switchEditable(true);
                }

                if (mIntoEditMode && mCanEdit) {
                    switchEditable(true);
                }
            }
        }, 500);

    }

    /**
     * 取消选择文件
     */
    @Subscribe
    public void onEventSelectV4Cancel(EventSelectV4Cancel event) {
        // Only events tagged with this class and this instance's id count; the page's chooser then
        // receives null, meaning nothing was chosen.
        if (event.check(mEventBusId, RichTextEditorActivity.class)) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(RichTextEditorActivity.class, mEventBusId) && event.imageSelectResultEvent != null) {
            if (event.imageSelectResultEvent.getSelectedImages() != null && event.imageSelectResultEvent.getSelectedImages().size() > 0) {
                List<ImageFile> selectedImages = event.imageSelectResultEvent.getSelectedImages();
                int length = event.imageSelectResultEvent.getSelectedImages().size();
                // One slot per selected image, in list order; an image with an empty path leaves
                // its slot null.
                Uri[] result = new Uri[length];
                for (int i = 0; i < length; i++) {
                    String path = selectedImages.get(i).path;
                    if (!TextUtils.isEmpty(path)) {
                        result[i] = FileUtil.getUriFromFile(this, new File(path));
                    }
                }

                // Delivered only if a chooser request is pending; otherwise the converted URIs are
                // discarded.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(result);
                }
            }
        }
    }

    @Subscribe
    public void onImageSelectResultEvent(ImageSelectResultEvent event) {
        if (event.check(RichTextEditorActivity.class, mEventBusId)) {
            String selectImagePath = event.getSingleSelectedImagePath();
            // An empty path sends nothing, so the pending callback stays unanswered.
            if (!TextUtils.isEmpty(selectImagePath)) {
                Uri[] result = new Uri[1];
                result[0] = FileUtil.getUriFromFile(this, new File(selectImagePath));
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(result);
                }
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            fileChooserParams.getAcceptTypes();

            // Opens the selector with the knowledge, video and local-file options hidden, tagged
            // with this class and mEventBusId so its results come back through the event handlers
            // above.
            new SelectFileV4Fragment.Builder(getSupportFragmentManager(), RichTextEditorActivity.class, mEventBusId)
                    .setShowChooseKnowledge(false).setShowVideoFile(false).setShowLocalFile(false)
                    .create().show();
            // Returning true tells the WebView this activity answers the request, later, through
            // the stored callback.
            mFilePathCallback = filePathCallback;
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted before unregistering, so any subscriber learns the editor has closed.
        MDEventBus.getBus().post(new EventCloseRichEditor());
        MDEventBus.getBus().unregister(this);
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    /**
     * 创建右上角菜单，item
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A read-only editor inflates no menu at all, so the edit and finish item fields stay
        // null.
        if (mCanEdit) {
            getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
            mMenuEditItem = menu.findItem(R.id.menu_rich_editor_edit);
            mMenuFinishItem = menu.findItem(R.id.menu_rich_editor_finish);
            mMenuFinishItem.setVisible(false);
            if (mCanEdit) {
                // Exactly one of Edit or Finish is visible, chosen by the current mode.
                if (mIsEditMode) {
                    mMenuFinishItem.setVisible(true);
                    mMenuEditItem.setVisible(false);
                } else {
                    mMenuFinishItem.setVisible(false);
                    mMenuEditItem.setVisible(true);
                }
            } else {
                mMenuEditItem.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 此方法为HTML调用本地代码方法，需要使用@JavascriptInterface来允许HTML端访问
     *
     * @param content
     */
    @JavascriptInterface
    public void Save(String content) {
        Log.d("webview:", content);
        // The bridge call arrives off the UI thread, so the state change, event post and
        // finishView are moved onto the WebView's UI queue.
        mReEditor.post(new Runnable() {
            @Override
            public void run() {
                mContent = content;
                // Carries the same identifiers the screen was opened with, plus the new content,
                // then closes the editor.
                MDEventBus.getBus().post(new EventRichEditorResult(mClass, mId, mContent, mControlId));
                finishView();
            }
        });
    }

    /**
     * 此方法为HTML调用本地代码方法，需要使用@JavascriptInterface来允许HTML端访问
     */
    @JavascriptInterface
    public void GetTokenBatch(String uuid) {
        // Runs on the bridge thread; the uuid is passed through so renderNewToken can return it
        // with the tokens.
        mPresenter.getTokenBatch(uuid);
    }

    /**
     * 获取到GetTokenBatch接口的服务端数据
     *
     * @param uuid
     */
    @Override
    public void renderNewToken(List<QiNiuInfo> data, String uuid) {
        // With null data the page receives no getToken call for this uuid.
        if (data != null) {

            H5GetTokenBatchBackData backData = new H5GetTokenBatchBackData();
            backData.data = data;
            backData.uuid = uuid;

            // The uuid is stamped both on the wrapper and on every token, so the page can match
            // each entry to its request.
            for (QiNiuInfo qiNiuInfo : data) {
                qiNiuInfo.uuid = uuid;
            }

            Gson gson = new Gson();
            String json = gson.toJson(backData);

            String encodeString = null;
            try {
                // Encoded the same way as the getPara payload so the JSON fits in a single-quoted
                // JavaScript string.
                encodeString = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String cmd = "javascript:getToken('" + encodeString + "')";
            if (mReEditor != null) {
                mReEditor.loadUrl(cmd);
            }
        }
    }

    /**
     * 处理"编辑"和"完成"菜单的点击
     *
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Edit swaps the menu items at once, switches the page to editable and raises the
            // keyboard on the WebView.
            case R.id.menu_rich_editor_edit:
                mMenuFinishItem.setVisible(true);
                mMenuEditItem.setVisible(false);
                switchEditable(true);
                KeyBoardUtils.showKeyboard(mReEditor);
                break;

            // Finish does not close the screen itself; closing and saving happen only when Save is
            // called.
            case R.id.menu_rich_editor_finish:

                //结束编辑
                mReEditor.loadUrl("javascript:sendContent()");
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        final View decorView = getWindow().getDecorView();
        //根据键盘高度调整编辑区域的高度
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                //应用可显示高度
                mRootView.getWindowVisibleDisplayFrame(rect);
                //当前视图最外层的高度，包含系统栏的高度
                final int outHeight = decorView.getRootView().getHeight();
                final int heightDiff = outHeight - (rect.bottom - rect.top);

                if (heightDiff > 100) {
                    statusBarHeight = 0;
                }
                try {
                    //通过反射的类获取状态栏高度
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                statusBarHeight = StatusBarUtils.getStatusBarHeight(RichTextEditorActivity.this);
                int bottomNavigationBarHeight = DisplayUtil.getNavigationBarHeight(RichTextEditorActivity.this);
                //获取键盘高度
                int keyboardHeight = (heightDiff - statusBarHeight - bottomNavigationBarHeight);
                Log.e("键盘", "keyboard height(单位像素) = " + keyboardHeight);
                // Up to 200 px is treated as no keyboard, and both views return to MATCH_PARENT.
                if (keyboardHeight > 200) {
                    int maxHeight = outHeight - statusBarHeight - keyboardHeight;
                    maxHeight -=  mToolbar.getMeasuredHeight();//还要减去Toolbar的高度
                    if (mReEditor.getLayoutParams().height == maxHeight) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = mReEditor.getLayoutParams();
                    // The WebView and its RelativeLayout parent get the same height so neither
                    // extends under the keyboard.
                    layoutParams.height = maxHeight;
                    mReEditor.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams layoutParams1 = mRlRoot.getLayoutParams();
                    layoutParams1.height = maxHeight;
                    mRlRoot.setLayoutParams(layoutParams1);
                } else if (mReEditor.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {//输入法没有打开的情况
                    // Only a change is set: setting the same height again lays out anew, which
                    // calls this listener again without end.
                    mToolbar.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = mReEditor.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mReEditor.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams layoutParams1 = mRlRoot.getLayoutParams();
                    layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mRlRoot.setLayoutParams(layoutParams1);
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns the presenter injected in initInjector.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text_editor;
    }

    @Override
    protected void initData() {
    }

    /**
     * 拦截页面内的跳转，所有链接都在网页页面中打开
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Any navigation the page starts is opened in a new activity through Bundler with the
            // url, and returning true keeps the editor page from navigating away.
            Bundler.webViewActivity(url, RichEditorActivity.class, "").start(RichTextEditorActivity.this);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            try {
                // First parameter set, sent on every page finish: the content, upload server,
                // login token and API address. The upload token and key come later in
                // renderQiniuToken's getPara.
                LocalRichTextJsData data1 = new LocalRichTextJsData();
                data1.html = mContent;
                data1.uploadServer =  NetConstant.PrivateQiniuUp;
                data1.loginToken = new GlobalEntity().getToken();
                data1.getUrl = NetConstant.API;
                Gson gson = new Gson();
                String json1 = gson.toJson(data1);
                String jsonString = json1;


                String content = mContent;
                String encodeString = "";
                if (!TextUtils.isEmpty(jsonString)) {
                    encodeString = Base64.encodeToString(jsonString.getBytes("UTF-8"), Base64.NO_WRAP);
                }

                String URL = "javascript:getPara('" + encodeString + "')";
                if (mReEditor != null) {
                    mReEditor.loadUrl(URL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
