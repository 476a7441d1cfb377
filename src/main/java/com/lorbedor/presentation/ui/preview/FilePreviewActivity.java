/*
 * Shows one file passed in by the caller and lets the user preview, download, open, share, rename
 * or delete it. The file arrives through Bundler arguments and WeakDataHolder entries. setView
 * picks one of three modes: an online web preview in the WebView, a link-file panel, or a
 * download-then-open panel. It also builds the bottom bar, whose buttons depend on mFrom. initData
 * attaches a status listener to the PreviewFile, and every later setStatus call goes through it to
 * update the views. Presenter callbacks report record lookups, download progress, completion and
 * failure, and each ends in a status change. Rename and delete change the shared attachment list,
 * save it back under "preview_all_files" and post events carrying mEventBusId.
 */
package com.lorbedor.presentation.ui.preview;

import android.Manifest;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetFileChangeName;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.util.app.AppUtilImpl;
import com.lorbedor.presentation.util.app.PrintUtils;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/*
 * 文件预览页面
 *
 * 文件状态：
 * 0、待下载
 * 2、正在下载
 * 3、已下载
 * 4、下载失败
 */
public class FilePreviewActivity extends BaseActivityV2 implements IFilePreviewView {
    /**
     * WeakDataHolder key for the caller's PreviewFile. A non-null value stored there replaces the
     * Bundler argument in setView.
     */
    public static final String PREVIEW_FILE_ID = "preview_file";
    /**
     * WeakDataHolder key for the full list of worksheet attachments. Rename and delete change this
     * list and save it back under a different key.
     */
    public static final String OriginFilesKey = "OriginFilesKey";

    /**
     * Supplied by DaggerPreviewComponent in initInjector. It runs the downloads, lookups and
     * server calls and reports back through the IFilePreviewView methods below.
     */
    @Inject
    IFilePreviewPresenter mPresenter;

    /**
     * The file being shown. Its status (0 waiting, 2 downloading, 3 downloaded, 4 failed) drives
     * the UI through the listener installed in initData.
     */
    @Arg
    PreviewFile mPreviewFile;

    /**
     * Selects which bottom-bar buttons and menu appear, the pst value in the preview URL, and the
     * key used for download records. Values 1, 2, 3, 4, 8, 9 and 10 have their own branches.
     */
    @Arg
    int mFrom;
    /**
     * Only sets the enabled state of the delete button.
     */
    @Arg
    boolean mHasDeleteWorkSheetPermission;
    /**
     * When true, setView goes straight to the web preview, except for knowledge link files. The
     * status-3 listener then stops before its video and markdown handling.
     */
    @Arg
    boolean mCanNotDownload;
    @Arg
    public String mRowId;
    @Arg
    public String mWorkSheetId;
    @Arg
    public String mProjectId;
    /**
     * Appended to the WeakDataHolder keys for the worksheet controls, and carried in the rename
     * and delete events.
     */
    @Arg
    String mEventBusId;

    /**
     * Index into mAllWorkSheetAttachmentInfos. Delete always uses it; rename uses it only when no
     * entry matches by fileId.
     */
    @Arg
    int mDeletePosition;//要删除的文件position

    ImageView mIvFileType;
    Button mBtnConfirm;
    ProgressBar mPbProgress;
    TextView mTvProgress;
    LinearLayout mLlProgressLayout;
    TextView mTvFileSize;
    TextView mTvFileUnauthorized;
    TextView mToolbarTitle;
    Toolbar mMyToolbar;
    LinearLayout mBottomBar;
    LinearLayout mLlLayoutCommonFile;
    LinearLayout mLlLayoutLinkFile;
    Button mBtnLinkOpen;
    TextView mTvLink;
    TextView mTvLinkUnauthorized;
    TextView mTvMessageNotify;
    MarkdownView mMarkdownView;

    /**
     * Built by formatePreviewUrl and loaded by startPreview, so formatePreviewUrl must run first.
     */
    private String mPreviewUrl;
    /**
     * Both setView and the online-preview button call initWebView, so this flag makes its setup
     * run only once.
     */
    private boolean mIsWebviewInited;
    /**
     * Set after the watermark is shown, so a repeated company callback does not add a second one.
     */
    private boolean mMaskShow;//水印是否添加了
    //Bottom View
    DrawableBoundsTextView mTvOpen;
    DrawableBoundsTextView mTvDownload;
    DrawableBoundsTextView mTvSaveTo;
    DrawableBoundsTextView mTvShare;
    DrawableBoundsTextView mTvDelete;
    DrawableBoundsTextView mTvPrint;
    private DrawableBoundsTextView mTvChangeName;

    Button mBtnPreviewOnline, mBtnPreviewOtherApp, mBtnPreviewLocalFolder;
    WebView mWebView;
    LinearLayout mLlFilePreviewOther;
    private static final String AND = "&";
    private static final String LINE = "/";

    /**
     * Filled in initData and set to null in onDestroy.
     */
    HashMap<String, String> extraParams = new HashMap<>();

    //工作表控件
    private ArrayList<WorksheetTemplateControl> mControls;
    //等待修改名称的model
    public EditFileNameParam editFileNameParam;
    //文件控件
    private WorksheetTemplateControl mControl;
    //所有的工作表文件
    public ArrayList<AttachmentUploadInfo> mAllWorkSheetAttachmentInfos = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerPreviewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        //工作表文件
        try {
            // Unchecked cast. A missing entry makes the list null, which getIndex accepts and
            // which the delete handler's try block absorbs.
            mAllWorkSheetAttachmentInfos = (ArrayList<AttachmentUploadInfo>) WeakDataHolder.getInstance().getData(OriginFilesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only a stored value replaces the PreviewFile received as an argument.
            Object previewFile = WeakDataHolder.getInstance().getData(PREVIEW_FILE_ID);
            if (previewFile != null) {
                mPreviewFile = (PreviewFile) previewFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Both lookups are keyed with mEventBusId. A null mControl turns off the regex check
            // in the rename dialog.
            mControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(WeakDataHolder.ATTACHMENT_CONTROLS + mEventBusId);
            mControl = (WorksheetTemplateControl) WeakDataHolder.getInstance().getData("attachment_control" + mEventBusId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            L.d("PreviewFile: " + mPreviewFile.getOrigin()
                    + "\nAllowDownload: " + mPreviewFile.allowDownload()
                    + "\nAllowPreview: " + mPreviewFile.allowPreview()
                    + "\nLinkFile: " + mPreviewFile.isLinkFile());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without the file in the holder there is nothing to show, so the screen closes.
        if (mPreviewFile == null) {
            finishView();
            return;
        }
        mToolbarTitle.setText(mPreviewFile.getName());
        initBottomBar();
        // The online button appears only outside private deployments, and only when canOpenOnLine
        // allows it.
        if (!OemTypeEnumBiz.isPrivate() && canOpenOnLine()) {
            mBtnPreviewOnline.setVisibility(View.VISIBLE);
        } else {
            mBtnPreviewOnline.setVisibility(View.GONE);
        }
        // Web preview starts at once when downloading is blocked, either by argument or by
        // canDownloadReally, in a non-private deployment. Knowledge link files are excluded and go
        // on to the link branch. The try block matters because the default bottom bar creates only
        // the open button, so mTvShare and mTvSaveTo can be null here.
        if (!OemTypeEnumBiz.isPrivate() && ((mCanNotDownload || !mPreviewFile.canDownloadReally()) && !(mPreviewFile.isKnowledge() && mPreviewFile.isLinkFile()))) {
            mWebView.setVisibility(View.VISIBLE);
            initWebView();
            formatePreviewUrl();
            startPreview();
            try {
                mTvOpen.setEnabled(false);
                mTvShare.setEnabled(false);
                mTvSaveTo.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mPreviewFile.isLinkFile()) {
            mLlLayoutLinkFile.setVisibility(View.VISIBLE);
            mLlLayoutCommonFile.setVisibility(View.GONE);
            if (!mPreviewFile.allowPreview()) {
                mTvLink.setVisibility(View.GONE);
                mBtnLinkOpen.setVisibility(View.GONE);
                mTvLinkUnauthorized.setVisibility(View.VISIBLE);
                // Returning here also skips wiring the online, other-app and local-folder buttons
                // below.
                return;
            } else {
                // Link files outside the knowledge base hide the whole bottom bar, so only the
                // open-link button is left.
                if (!mPreviewFile.isKnowledge()) {
                    mBottomBar.setVisibility(View.GONE);
                }
                mTvLink.setText(mPreviewFile.getOrigin());
                RxViewUtil.clicks(mBtnLinkOpen).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openFile();
                    }
                });
            }
        } else {
            mLlLayoutLinkFile.setVisibility(View.GONE);
            mLlLayoutCommonFile.setVisibility(View.VISIBLE);
            mIvFileType.setImageResource(FileUtil.getFileTypeImgRes(mPreviewFile.getName()));
            if (!mPreviewFile.allowPreview()) {
                showNotPreviewState();
                return;
            } else {
                // A size of zero or below hides the size label instead of showing "0".
                if (mPreviewFile.getSize() > 0) {
                    mTvFileSize.setText(FileUtil.getFormatSize(mPreviewFile.getSize()));
                } else {
                    mTvFileSize.setVisibility(View.GONE);
                }
                RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The confirm button acts on the current status. Waiting (0) or failed (4)
                        // starts a download, downloaded (3) opens the file, and downloading (2)
                        // does nothing.
                        if (mPreviewFile.getStatus() == 0 ||
                                mPreviewFile.getStatus() == 4) {
                            startDownload();
                        } else if (mPreviewFile.getStatus() == 3) {
                            openFile();
                        }
                    }
                });
            }
        }

        // Lets the user switch to the web preview later. initWebView's flag makes repeated taps
        // reuse the existing setup.
        RxViewUtil.clicks(mBtnPreviewOnline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWebView.setVisibility(View.VISIBLE);
                initWebView();
                formatePreviewUrl();
                startPreview();
            }
        });

        RxViewUtil.clicks(mBtnPreviewOtherApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both buttons pass the local path, so they only make sense once a download has
                // set it.
                AppOpenUtil.openFileOtherApp(FilePreviewActivity.this, mPreviewFile.getFilePath());
            }
        });
        RxViewUtil.clicks(mBtnPreviewLocalFolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AppOpenUtil.openLocalFolder(FilePreviewActivity.this, mPreviewFile.getFilePath());
            }
        });
    }

    /**
     * Builds the OWA preview URL, with values other than url appended as they are. For example, with a
     * non-private build, mFrom 1 and fileId "abc", the result is
     * HOST/api/file/owa?api=true&pst=1&id=abc&accountId=<contactId>. Knowledge files and mFrom 2
     * use pst=2 with the node id, falling back to fileId. mFrom 9 uses pst=3, adds ext and url
     * before pst, and takes the id from the message file entity, or "" when there is none.
     */
    private void formatePreviewUrl() {
        mPreviewUrl = "";
        String apiVer = OemTypeEnumBiz.isPrivate() ? "wwwapi" : "api";
        String url = NetConstant.HOST + LINE + apiVer;
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append("/file/owa?api=true");
        String pst = "1";
        String id = mPreviewFile.fileId;
        if (mPreviewFile.isKnowledge() || mFrom == 2) {
            pst = "2";
            id = mPreviewFile.getNodeId();
            if (TextUtils.isEmpty(id)) {
                id = mPreviewFile.getFileId();
            }
        } else if (mFrom == 9) {
            pst = "3";
            builder.append("&ext=" + FileUtil.getFileExtension(mPreviewFile.getName()));
            builder.append("&url=" + Uri.encode(mPreviewFile.getOrigin()));
            id = mPreviewFile.getMsgFileEntity() == null ? "" : mPreviewFile.getMsgFileEntity().getFileId();
        }
        builder.append(AND + "pst=" + pst);
        builder.append(AND + "id=" + id);
        builder.append(AND + "accountId=" + mPresenter.getCurUser().contactId);
        mPreviewUrl = builder.toString();
        L.d("h5文件预览地址：" + builder.toString());
    }

    /**
     * Knowledge files and mFrom 2 or 9 always qualify, because formatePreviewUrl finds other ids
     * for them. Any other file needs a non-empty fileId. A null file never qualifies.
     */
    public boolean canOpenOnLine() {
        if (mPreviewFile != null) {
            if (mPreviewFile.isKnowledge() || mFrom == 2 || mFrom == 9) {
                return true;
            } else {
                return !TextUtils.isEmpty(mPreviewFile.fileId);
            }
        } else {
            return false;
        }
    }

    private void startPreview() {
        mWebView.loadUrl(mPreviewUrl);
    }

    /**
     * Turns on JavaScript, zoom, wide viewport, DOM storage and the database options the OWA page
     * uses. It then marks the WebView as set up.
     */
    private void initWebView() {
        if (mIsWebviewInited) {
            return;
        }

        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setNeedInitialFocus(false);

        // 是否应该支持使用其屏幕缩放控件和手势缩放
        ws.setLoadsImagesAutomatically(true);
        ws.setBuiltInZoomControls(true);// 启用内置缩放
        ws.setSupportZoom(true); // 支持缩放
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setMediaPlaybackRequiresUserGesture(true);// 播放需要用户操作
        ws.setDisplayZoomControls(false);//隐藏webview缩放按钮

        // JS加载插件
        ws.setPluginState(WebSettings.PluginState.ON);

        // 修改User Agent
        String ua = ws.getUserAgentString();
        // Keeps the system user agent and appends an app marker to it.
        ws.setUserAgentString(ua + " Lorbedor Application");

        // 开启对JS的数据库访问与存储
        // 启用数据库
        ws.setDatabaseEnabled(true);
        // This app-private directory is used only as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", MODE_PRIVATE).getPath();

        // 设置定位的数据库路径
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(dir);

        ws.setDomStorageEnabled(true);

        // 移除系统注入的 JS 接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        // 在当前 WebView 中打开页面
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mIsWebviewInited = true;
    }

    /**
     * Replaces the download controls and any message with the "unauthorized" text. Both setView
     * and initData use it when allowPreview is false.
     */
    private void showNotPreviewState() {
        mBtnConfirm.setVisibility(View.GONE);
        mLlProgressLayout.setVisibility(View.GONE);
        mTvFileSize.setVisibility(View.GONE);
        mTvFileUnauthorized.setVisibility(View.VISIBLE);
        mTvMessageNotify.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the bottom bar for mFrom, clearing it first so a second call does not duplicate
     * buttons. Case 10 also starts a download straight away. The default case still creates
     * mTvOpen before hiding the bar, because the status listener calls setEnabled on it.
     */
    private void initBottomBar() {
        mBottomBar.removeAllViews();
        switch (mFrom) {
            case 2:
                initOpenButton();
                initDownloadButton();
                initShareButton();
                break;
            case 10: {
                initOpenButton();
                initShareButton();
                startDownload();
                break;
            }
            case 1:
            case 9:
                initOpenButton();
                initSaveButton();
                initShareButton();
                break;
            case 8: {
                initChangeNameButton();
                initOpenButton();
                initSaveButton();
                initShareButton();
                initDeleteButton();
                break;
            }
            default: {
                initOpenButton();
                mBottomBar.setVisibility(View.GONE);
                break;
            }

        }
    }

    /**
     * Adds a rename button that opens an input dialog, checks the new name, and then renames the
     * file locally or through the presenter.
     */
    private void initChangeNameButton() {
        mTvChangeName = generateBottomView(R.drawable.sel_file_preview_open, R.string.rename);
        mBottomBar.addView(mTvChangeName);
        RxViewUtil.clicks(mTvChangeName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(FilePreviewActivity.this)
                        .input("", FileUtil.getFileNameWithoutExtension(mPreviewFile.getName()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                                // alwaysCallInputCallback makes this run on every edit. With a
                                // regex rule, empty input always fails, the OK button is disabled
                                // and mControl.errRegex is shown in red. A passing value clears
                                // the message.
                                if (mControl != null && mControl.needValidRegex()) {
                                    boolean pass = false;
                                    if (!TextUtils.isEmpty(charSequence)) {
                                        pass = WorkSheetControlUtils.checkRegexPass(mControl, charSequence.toString(), mControls, false, null, null);
                                    }
                                    materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(pass);
                                    if (!pass) {
                                        SpannableString spannableString = new SpannableString(mControl.errRegex);
                                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                                        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        materialDialog.setContent(spannableString);
                                    } else {
                                        materialDialog.setContent("");
                                    }
                                } else {
                                    // Without a rule, any input, including empty input, is
                                    // accepted.
                                    materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                                }
                            }
                        }).alwaysCallInputCallback().onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // With no fileId, or with the file already present at its origin path, the
                        // rename is local only (syncServer false). Otherwise the presenter renames
                        // it on the server with the editFileNameParam field and reports back
                        // through editFileNameSuccess.
                        String result = dialog.getInputEditText().getText().toString();
                        String extension = FileUtil.getFileExtensionWithSeparator(mPreviewFile.getName());
                        String fileId = mPreviewFile.getFileId();
                        //本地已下载或者是本地选择带过来的
                        if (TextUtils.isEmpty(fileId) || FileUtil.isFileExist(mPreviewFile.getOrigin())) {
                            editFileNameSuccess(result, extension, false);
                        } else {
                            //本地没下载 直接调用接口改 且更新列表
                            mPresenter.editFileName(editFileNameParam, fileId, result, extension);
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Applies a rename to both the PreviewFile and its attachment entry. For example, result
     * "report" with extension ".pdf" gives "report.pdf". The entry is found by fileId, with
     * mDeletePosition as the fallback. The list is then saved, an event carrying syncServer is
     * posted and the title is refreshed. An out-of-range index throws before anything is renamed,
     * so nothing changes.
     */
    @Override
    public void editFileNameSuccess(String result, String extension, boolean syncServer) {
        int index = getIndex(mAllWorkSheetAttachmentInfos, mPreviewFile);
        if (index == -1) {
            index = mDeletePosition;
        }
        if (index > -1) {
            try {
                AttachmentUploadInfo attachmentUploadInfo = mAllWorkSheetAttachmentInfos.get(index);
                mPreviewFile.setName(result + extension);
                attachmentUploadInfo.originalFileName = result + extension;
                WeakDataHolder.getInstance().saveData("preview_all_files", mAllWorkSheetAttachmentInfos);
                MDEventBus.getBus().post(new EventUpdateWorkSheetFileChangeName(mEventBusId, attachmentUploadInfo, syncServer));
                setTitle();//更新title
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitle() {
        mToolbarTitle.setText(mPreviewFile.getName());
    }

    /**
     * Returns the position of the first entry whose fileId equals the preview's fileId. Entries
     * that throw, for example with a null fileId, are skipped. It returns -1 for a null or empty
     * list, or when nothing matches.
     */
    private int getIndex(ArrayList<AttachmentUploadInfo> list, PreviewFile previewFile) {
        if (list != null && list.size() > 0) {
            for (AttachmentUploadInfo attachmentUploadInfo : list) {
                try {
                    if (attachmentUploadInfo.getFileId().equals(previewFile.fileId)) {
                        int index = list.indexOf(attachmentUploadInfo);
                        return index;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    private void initOpenButton() {
        // The open button starts enabled only for previewable link files. For other files the
        // status listener enables it once the status reaches 3.
        mTvOpen = generateBottomView(R.drawable.sel_file_preview_open, R.string.open);
        mTvOpen.setEnabled(mPreviewFile.isLinkFile() && mPreviewFile.allowPreview());
        mBottomBar.addView(mTvOpen);
        RxViewUtil.clicks(mTvOpen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openFile();
            }
        });
    }

    private void initSaveButton() {
        mTvSaveTo = generateBottomView(R.drawable.sel_file_preview_save, R.string.save_to_kc);
        mBottomBar.addView(mTvSaveTo);
        // Save-to-knowledge-base is available only when canDownloadReally is true.
        mTvSaveTo.setEnabled(mPreviewFile.canDownloadReally());
        RxViewUtil.clicks(mTvSaveTo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                saveFileToKC();
            }
        });
    }

    private void initDownloadButton() {
        mTvDownload = generateBottomView(R.drawable.sel_file_preview_download, R.string.download);
        mBottomBar.addView(mTvDownload);
        mTvDownload.setEnabled(mPreviewFile.canDownloadReally());
        RxViewUtil.clicks(mTvDownload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                downloadFromKC();
            }
        });
    }

    private void initShareButton() {
        mTvShare = generateBottomView(R.drawable.sel_file_preview_share, R.string.share);
        mBottomBar.addView(mTvShare);
        // Knowledge files need preview permission to be shared, while other files need download
        // permission.
        mTvShare.setEnabled((mPreviewFile.isKnowledge() && mPreviewFile.allowPreview()) || (!mPreviewFile.isKnowledge() && mPreviewFile.allowDownload()));
        RxViewUtil.clicks(mTvShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareFile();
            }
        });
    }

    private void initPrintButton() {
        mTvPrint = generateBottomView(R.drawable.sel_file_preview_print, R.string.row_print);
        mBottomBar.addView(mTvPrint);
        mTvPrint.setEnabled(true);
        RxViewUtil.clicks(mTvPrint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                printFile();
            }
        });
    }

    private void printFile() {
        if (mPreviewFile.getStatus() != 3) {
            startDownload();
            startDownloadAndPrint();
        } else {
            startPrint();
        }
    }

    /**
     * Delete removes the entry at mDeletePosition, saves the list, posts the delete event and
     * closes the screen. Any exception, such as a null list or a bad index, leaves the screen open
     * with nothing posted.
     */
    private void initDeleteButton() {
        mTvDelete = generateBottomView(R.drawable.sel_file_preview_delete, R.string.delete);
        mBottomBar.addView(mTvDelete);
        mTvDelete.setEnabled(mHasDeleteWorkSheetPermission);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    AttachmentUploadInfo attachmentUploadInfo = mAllWorkSheetAttachmentInfos.get(mDeletePosition);
                    mAllWorkSheetAttachmentInfos.remove(mDeletePosition);
                    WeakDataHolder.getInstance().saveData("preview_all_files", mAllWorkSheetAttachmentInfos);
                    MDEventBus.getBus().post(new EventUpdateWorkSheetImagePreviewDelete(mEventBusId, attachmentUploadInfo));
                    finishView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Link files open their origin URL in the in-app web view. Videos go to the player. Anything
     * else is handed to AppOpenUtil with the local path.
     */
    private void openFile() {
        if (mPreviewFile.isLinkFile()) {
            Bundler.webViewActivity(mPreviewFile.getOrigin(), FilePreviewActivity.class, null).start(this);
        } else if (FileUtil.isVideo(mPreviewFile.getName())) {
            openVideo();
        } else {
            AppOpenUtil.openFile(this, mPreviewFile.getFilePath());
        }
    }

    /**
     * Once storage permission is granted, opens the folder picker with renaming allowed. The
     * chosen folder comes back as a KcSelectUploadFolderEvent and is handled in
     * onUploadFolderSelected.
     */
    private void saveFileToKC() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission p) {
                if (p.granted) {
                    //选择保存到知识库的文件夹
                    Bundler.selectFolderActivity()
                            .mShowChangeFileName(true)
                            .mSaveFileName(mPreviewFile.getName())
                            .mFor(2).start(FilePreviewActivity.this);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * Queues the knowledge node in the download service instead of downloading here, so no status
     * change or progress follows. Link files are refused before permission is requested.
     */
    private void downloadFromKC() {
        if (mPreviewFile.isLinkFile()) {
            showMsg(R.string.link_file_cant_download);
            return;
        }
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission p) {
                if (p.granted) {
                    ArrayList<DownloadInfo> list = new ArrayList<>();
                    list.add(new DownloadInfo(mPreviewFile.getNode()));
                    Bundler.downloadUploadService().toDownloadInfos(list).start(FilePreviewActivity.this);
                    util().toastor().showToast(getString(R.string.added_download_list));
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * The presenter chooses the share flow and calls back openNormalFileShareView or
     * openKnowledgeFileShareView.
     */
    private void shareFile() {
        mPresenter.shareFile(mPreviewFile);
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        if (null != company && company.enabled_watermark && !mMaskShow) {
            Watermark.getInstance().setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mWhiteColor)
                    .setTextSize(16)
                    .show(this);
            mMaskShow = true;
        }
    }

    /**
     * Logs the preview, checks the project watermark when a project id exists, and installs the
     * status listener. It then decides the starting status: an existing local file, a stored
     * download record, or an automatic download.
     */
    @Override
    protected void initData() {
        if (mPreviewFile == null) {
            return;
        }
        mPresenter.addAttachmentUploadPreviewLog(mRowId, mPreviewFile, mWorkSheetId);
        if (!TextUtils.isEmpty(mProjectId)) {
            mPresenter.checkProjectEanbledWaterMark(mProjectId);
        }
        extraParams.put("style", "1");
        // The menu description embeds the local file path as it is at this moment.
        String menuData = "{pkgName:\"com.lorbedor\", className:\"com.lorbedor.presentation.ui.preview.FilePreviewActivity2\",thirdCtx: {filePath:"
                + mPreviewFile.getFilePath()
                + "},menuItems:[{id:0,iconResId:2131231607,text:\"保存到知识中心\"}]}";
        extraParams.put("menuData", menuData);

        // Every setStatus call ends up here. Status 0 has no branch, and the open button is
        // enabled only at status 3.
        mPreviewFile.setOnStatusChangedListener(new PreviewFile.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                mTvOpen.setEnabled(status == 3);
                switch (status) {
                    case 2: {
                        mBtnConfirm.setVisibility(View.GONE);
                        mLlProgressLayout.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        mLlFilePreviewOther.setVisibility(View.VISIBLE);
                        // Link files, and files whose download is blocked, stop after showing the
                        // confirm button and the other-app and folder panel.
                        if (mPreviewFile.isLinkFile() || mCanNotDownload) {
                            break;
                        }
                        // Videos open straight away, markdown files are rendered inline, and any
                        // other type shows "not supported" with the confirm button relabelled to
                        // open in another app.
                        if (FileUtil.isVideo(mPreviewFile.getName())) {
                            mTvMessageNotify.setVisibility(View.GONE);
                            mBtnConfirm.setText(R.string.file_preview_continue);
                            openVideo();
                        } else if (FileUtil.isMdFile(mPreviewFile.getFilePath())) {
                            mTvMessageNotify.setVisibility(View.GONE);
                            mBtnConfirm.setText(R.string.file_preview_continue);
                            mMarkdownView.setVisibility(View.VISIBLE);
                            try {
                                mMarkdownView.loadMarkdownFromFile(new File(mPreviewFile.getFilePath()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mTvMessageNotify.setText(R.string.file_not_support);
                            mBtnConfirm.setText(R.string.open_with_other_app);
                        }
                        break;
                    }
                    case 4: {
                        //重新下载
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        mBtnConfirm.setText(R.string.file_redownload);
                        break;
                    }
                }
            }
        });
        // An existing local copy goes straight to status 3 and skips the record lookup. A null
        // path throws, is caught, and falls through to the lookup.
        try {
            if (new File(mPreviewFile.getFilePath()).exists()) {
                mPreviewFile.setStatus(3);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lookup keys must match those saved in downloadComplete. mFrom 2 uses the node hash, and
        // mFrom 1, 8 and 9 use the origin with its query parameters removed. mFrom 3 is treated as
        // downloaded. Other values leave the status unchanged.
        if (mPreviewFile.allowPreview()) {
            switch (mFrom) {
                case 2: {
                    mPresenter.checkDownloadRecord(mPreviewFile.getNode().node_hash);
                    break;
                }
                case 1:
                case 8:
                case 9: {
                    mPresenter.checkDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()));
                    break;
                }
                case 3: {
                    mPreviewFile.setStatus(3);
                    break;
                }
            }
        } else {
            showNotPreviewState();
        }
    }

    /**
     * Requires a local path. The node's origin link is optional, so a missing node leaves
     * previewUrl empty while keeping the path already read.
     */
    private void openVideo() {
        String path = "";
        String previewUrl = "";
        try {
            path = mPreviewFile.getFilePath();
            previewUrl = mPreviewFile.getNode().origin_link_url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(path)) return;
        Bundler.videoPlayerActivity(path, previewUrl).start(this);
    }

    /**
     * Posts to the UI thread because it changes views. A download starts only for non-link files
     * that allow both preview and download and are at most 5 * 1024 * 1024 = 5,242,880 bytes. A 6
     * MB file shows the large-file note instead and waits for the user.
     */
    private void autoDownload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPreviewFile.allowPreview() && mPreviewFile.allowDownload() && !mPreviewFile.isLinkFile()) {
                    if (mPreviewFile.getSize() <= 5 * 1024 * 1024) {
                        startDownload();
                    } else {
                        mTvMessageNotify.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setText(R.string.large_file);
                    }
                }
            }
        });
    }

    /**
     * Status 2 is set right after the presenter call, so the listener swaps the confirm button for
     * the progress bar. If permission is refused, the status stays unchanged.
     */
    public void startDownload() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission p) {
                if (p.granted) {
                    mPresenter.downloadFile(mPreviewFile.getOrigin(), mPreviewFile.getName(), mPreviewFile.getSize());
                    mPreviewFile.setStatus(2);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    public void startDownloadAndPrint() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission p) {
                if (p.granted) {
                    mPresenter.downloadFileAndPrint(mPreviewFile.getOrigin(), mPreviewFile.getName(), mPreviewFile.getSize());
                    mPreviewFile.setStatus(2);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * The bar and the label show the same number; a value of 42 shows as 42 on the bar and "42%".
     */
    @Override
    public void updateDownloadProgress(int progress) {
        mPbProgress.setProgress(progress);
        mTvProgress.setText(progress + "%");
    }

    /**
     * Status 4 makes the listener show the confirm button relabelled as re-download. Pressing it
     * calls startDownload again.
     */
    @Override
    public void downloadFailed() {
        util().toastor().showToast(R.string.download_file_failed);
        mPreviewFile.setStatus(4);
    }

    /**
     * Copies the file to a public directory and uses the resolved real path when there is one. The
     * path must be set before setStatus(3), because the listener reads it to open videos and
     * render markdown. The record is then saved under the same key that initData looks up.
     */
    @Override
    public void downloadComplete(String localUrl) {
        Uri uri = util().app().saveFileToPublicDirectory(this, new File(localUrl), AppUtilImpl.getCopyFileType(localUrl));
        if (uri != null) {
            String uriFilePath = IntentUtils.getOnlyRealPathFromURIAndroidQ(this, uri);
            if (!TextUtils.isEmpty(uriFilePath)) {
                localUrl = uriFilePath;
            }
        }
        localUrl = FileUtil.replaceStar(localUrl);
        util().toastor().showToast(util().res().getString(R.string.file_had_download_to_, localUrl));
        mPreviewFile.setFilePath(localUrl);
        mPreviewFile.setStatus(3);

        switch (mFrom) {
            case 2:
                mPresenter.saveDownloadRecord(mPreviewFile.getNode().node_hash, localUrl);
                break;
            case 1:
            case 8:
            case 9:
                mPresenter.saveDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()), localUrl);
                break;
        }

        if (!TextUtils.isEmpty(localUrl) && FileUtil.isMdFile(localUrl)) {
            mMarkdownView.setVisibility(View.VISIBLE);
            try {
                mMarkdownView.loadMarkdownFromFile(new File(localUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same copy and path handling as downloadComplete, but it saves no download record and prints
     * when done.
     */
    @Override
    public void downloadCompletePrint(String localUrl) {
        Uri uri = util().app().saveFileToPublicDirectory(this, new File(localUrl), AppUtilImpl.getCopyFileType(localUrl));
        if (uri != null) {
            String uriFilePath = IntentUtils.getOnlyRealPathFromURIAndroidQ(this, uri);
            if (!TextUtils.isEmpty(uriFilePath)) {
                localUrl = uriFilePath;
            }
        }
        util().toastor().showToast(util().res().getString(R.string.file_had_download_to_, localUrl));
        mPreviewFile.setFilePath(localUrl);
        mPreviewFile.setStatus(3);
        startPrint();
    }

    /**
     * Prints from the stored local path, so a download has to finish before this runs.
     */
    private void startPrint() {
        if (mContext != null) {
            PrintUtils.printPdfFile(mPreviewFile.getFilePath(), mContext);
        }
    }

    /**
     * No stored record exists, so autoDownload applies its permission and size rules.
     */
    @Override
    public void notFindDownload() {
        autoDownload();
    }

    /**
     * The record is attached before the status changes, so the listener sees the PreviewFile with
     * the record already set.
     */
    @Override
    public void gotDownloadRecord(DownloadRecord record) {
        mPreviewFile.setDownloadRecord(record);
        mPreviewFile.setStatus(3);
    }

    /**
     * mFrom 2 shows the detail menu only when the file is previewable, and mFrom 3 gets an open
     * item. For mFrom 1 and 4, link files outside the knowledge base get an edit item that is
     * visible only when editing is allowed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        switch (mFrom){
            case 2: {
                if (mPreviewFile.allowPreview()) {
                    getMenuInflater().inflate(R.menu.menu_file_preview, menu);
                }
                break;
            }
            case 4: {
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()){
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    menu.getItem(0).setIcon(null);
                    if (mPreviewFile.isAllowEdit()){
                        menu.getItem(0).setVisible(true);
                    } else {
                        menu.getItem(0).setVisible(false);
                    }
                }
                break;
            }
            case 3: {
                getMenuInflater().inflate(R.menu.menu_file_open, menu);
                break;
            }
            case 1: {
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()){
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    menu.getItem(0).setIcon(null);
                    if (mPreviewFile.isAllowEdit()){
                        menu.getItem(0).setVisible(true);
                    } else {
                        menu.getItem(0).setVisible(false);
                    }
                }
                break;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The detail item needs the file's node. Edit opens the link editor, whose result comes back
     * as a LinkFileEvent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_file_preview_detail:
                Bundler.nodeDetailActivity(mPreviewFile.getNode().node_id).start(this);
                break;
            case R.id.menu_open: {
                openFile();
                break;
            }
            case R.id.edit: {
                editLinkFile();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initToolbar() {
        // Points the base class at this layout's toolbar before its own setup runs.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.preview_toolbar_bg));
    }

    /**
     * Unregisters from the bus and drops any leftover sticky EventFileDispatch, so a later screen
     * does not receive it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
        extraParams = null;
    }

    /**
     * Opens the link editor tagged with this class and "". linkFileEvent checks the same pair
     * before accepting the result.
     */
    private void editLinkFile() {
        Bundler.linkFileActivity(FilePreviewActivity.class, "")
                .fileId(mPreviewFile.getFileId())
                .title(mPreviewFile.getName())
                .originLinkUrl(mPreviewFile.getOrigin())
                .start(this);
    }

    /**
     * Applies the edited title and URL to the file, the toolbar and the link text. Events from
     * other sources are ignored.
     */
    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        if (event.check(FilePreviewActivity.class, "")){
            mPreviewFile.setName(event.title);
            mPreviewFile.setOrigin(event.linkUrl);
            mToolbarTitle.setText(mPreviewFile.getName());
            mTvLink.setText(mPreviewFile.getOrigin());
        }
    }

    /**
     * Inflates a bottom-bar item without attaching it (attachToRoot is false), puts the icon above
     * the text and leaves adding it to the caller.
     */
    public DrawableBoundsTextView generateBottomView(int drawableTop, int resTitle) {
        DrawableBoundsTextView tvBottom = (DrawableBoundsTextView) LayoutInflater.from(this)
                .inflate(R.layout.item_common_preview_bottom_view, mBottomBar, false);
        tvBottom.setCompoundDrawables(null, ContextCompat.getDrawable(this, drawableTop), null, null);
        tvBottom.setText(resTitle);
        return tvBottom;
    }

    /**
     * Uses the new name typed in the picker if there is one, otherwise the current file name.
     */
    @Subscribe
    public void onUploadFolderSelected(KcSelectUploadFolderEvent mEvent) {
        mPresenter.saveFileToKC(TextUtils.isEmpty(mEvent.mNewFileName) ? mPreviewFile.getName() : mEvent.mNewFileName,
                mPreviewFile.getOrigin(), mPreviewFile.getSize(), mEvent.mSelectFolder);
    }

    /**
     * A matching result shows a snackbar that opens the new post. The sticky dispatch event is
     * removed whether or not the result matched.
     */
    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        if (postResultEvent != null && postResultEvent.check(getClass(), null)) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.postDetailActivity(postResultEvent.mPost.postId).mPost(postResultEvent.mPost).start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        if (replyResultEvent != null && replyResultEvent.checkClass(getClass())) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId)
                            .start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    /**
     * With exactly one target session, the snackbar opens that chat, preferring the locally stored
     * copy of the session. Zero or several sessions only show a message.
     */
    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null && chatSelectResult.check(getClass(), null)) {
            if (chatSelectResult.mSessionList == null || chatSelectResult.mSessionList.size() != 1) {
                showMsg(R.string.share_success);
            } else {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Session selSession = chatSelectResult.mSessionList.get(0);
                        Session localSession = util().socketManager().getSessionFromLocal(selSession.id);
                        Bundler.chatActivity(localSession!=null?localSession:selSession).start(FilePreviewActivity.this);
                    }
                });
                snackbar.show();
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Override
    public void openNormalFileShareView() {
        // A normal share is the knowledge share with no node.
        openKnowledgeFileShareView(null);
    }

    //保存到知识的显示分享面板
    @Override
    public void openKnowledgeFileShareView(Node node) {
        // Passes whether the file is already downloaded (status 3) to the share screen.
        Bundler.fileDispatchShareActivity(getClass(), mPreviewFile)
                .mNode(node).mIsDownloaded(mPreviewFile.getStatus() == 3).start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through FilePreviewActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_file_preview;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
