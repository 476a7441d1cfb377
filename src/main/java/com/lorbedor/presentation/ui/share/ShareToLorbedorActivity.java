/*
 * Accepts content shared into the app through ACTION_SEND or ACTION_SEND_MULTIPLE, previews it,
 * and forwards it to a chat, a new post, a task list or a saved-link screen. onBeforeCreate
 * rejects a logged-out user and sorts the intent into mShareType. initData asks for storage
 * permission, and only when every permission is granted does it call updateShareUI. That method
 * turns the stream URIs into files or parses the text, and fills the preview. The four action
 * buttons read what that step left in mShareType, mShareFiles, mShareImages, mSharedText,
 * mSharedTitle and mSharedLinkURL, start the target screen and close this one.
 */
package com.lorbedor.presentation.ui.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.NineGridLayoutAdapter;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.share.view.IShareToLorbedorView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;
import rx.functions.Func1;

public class ShareToLorbedorActivity extends BaseActivityV2 implements IShareToLorbedorView {

    @BindView(R.id.iv_share_thumbnail)
    ImageView mIvShareThumbnail;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_link)
    TextView mTvShareLink;
    @BindView(R.id.tv_send_message)
    DrawableBoundsTextView mTvSendMessage;
    @BindView(R.id.tv_send_post)
    DrawableBoundsTextView mTvSendPost;
    @BindView(R.id.tv_add_to_task)
    DrawableBoundsTextView mTvAddToTask;
    @BindView(R.id.tv_save_link)
    DrawableBoundsTextView mTvSaveLink;
    @BindView(R.id.ll_share_link)
    LinearLayout mLlShareLink;
    @BindView(R.id.ngl_share_image)
    NineGridLayout<File> mNglShareImage;
    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_file_count_tips)
    TextView mTvFileCountTips;
    @BindView(R.id.ll_share_file)
    LinearLayout mLlShareFile;
    @BindView(R.id.tv_share_text)
    TextView mTvShareText;
    @BindView(R.id.tv_share_to_lorbedor)
    TextView mTvShareToLorbedor;

    /**
     * Cached in onBeforeCreate and read later by updateShareUI and dealShareTextInfo. It stays
     * null when the login check ends the activity first.
     */
    private Intent mIntent;

    // 0: text/link, 1: single image, 2: multiple images, 3: single file, 4: multiple files
    private int mShareType;
    /**
     * Filled only for image shares, with one ImageFile for each file accepted into mShareFiles.
     * The post and task targets take this list, while chat takes mShareFiles.
     */
    private ArrayList<ImageFile> mShareImages = new ArrayList<>();
    /**
     * Holds the accepted files for both image and file shares. An empty list after filtering ends
     * the activity.
     */
    private ArrayList<File> mShareFiles = new ArrayList<>();
    /**
     * mSharedText, mSharedTitle and mSharedLinkURL are set only in dealShareTextInfo.
     * mSharedLinkURL stays null unless a link is found, and its emptiness decides which extras
     * each send method passes.
     */
    private String mSharedText;
    private String mSharedTitle;
    private String mSharedLinkURL;

    /**
     * Read from the int extra "from", defaulting to 0. The value 1 skips link parsing in
     * dealShareTextInfo.
     */
    private int mShareFrom;

    @Override
    protected void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // A logged-out user gets a toast naming the app, and the view is finished before mIntent
        // or mShareType are set.
        if (getApplicationComponent().globalEntity().getCurUser().isNull()) {
            Toastor.showLongToast(this, getString(R.string.please_login_lorbedor, OemTypeEnumBiz.mCurrentAppName));
            finishView();
            return;
        }

        mIntent = getIntent();
        String action = mIntent.getAction();
        String type = mIntent.getType();

        // Any action other than the two cases leaves mShareType at its field default of 0, so the
        // content is handled as text.
        switch (action) {
            case Intent.ACTION_SEND: {
                // A text/plain share counts as a single file only when it carries an EXTRA_STREAM
                // URI that FileUtil can resolve to a File. Otherwise it is plain text.
                if ("text/plain".equals(type)) {
                    Uri uri = mIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (uri == null) {
                        mShareType = 0;
                        break;
                    }
                    File file = FileUtil.getFileFromUri(uri, this);
                    if(file == null) {
                        mShareType = 0;
                        break;
                    }
                    mShareType = 3;
                } else if (type.startsWith("image/")) {
                    String sharedString = mIntent.getStringExtra(Intent.EXTRA_TEXT);
                    // An image whose EXTRA_TEXT contains an http(s) link is shared as text (type
                    // 0), and the image is not used. Without text, or with text that has no link,
                    // it counts as one image.
                    if (TextUtils.isEmpty(sharedString) || !hasLink(sharedString)) {// single image
                        mShareType = 1;
                    } else {// text with a link plus an image: share as text
                        mShareType = 0;
                    }
                } else {
                    // Every other single MIME type, such as an archive or document type, counts as
                    // a single file.
                    mShareType = 3;
                }
                break;
            }
            case Intent.ACTION_SEND_MULTIPLE: {
                // Multiple shares use the MIME type prefix alone: "image/" gives the image grid
                // (2), anything else the file list (4).
                if (type.startsWith("image/")) {
                    mShareType = 2;
                } else {
                    mShareType = 4;
                }
                break;
            }
        }
    }

    @Override
    public void updateShareUI() {
        switch (mShareType) {
            case 3:
            case 4: {
                // The single and multiple cases are turned into one URI list, so one loop applies
                // the same checks to both.
                ArrayList<Uri> uriList = new ArrayList<>();
                if (mShareType == 3) {
                    uriList.add(mIntent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
                } else {
                    uriList = mIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    if (uriList == null) uriList = new ArrayList<>();
                }
                for (Uri uri : uriList) {
                    File file = FileUtil.getFileFromUri(uri, this);
                    // A URI is kept only if it resolves to an existing, non-empty file outside
                    // this app's own data directory. Rejected entries are skipped without a
                    // message.
                    if (file != null && file.exists() && file.length() > 0 && !isInAppDataDir(file)) {
                        // The limit is 20 * 1024 * 1024 - 200 * 1024 = 20,766,720 bytes. A file
                        // one byte larger gets a toast and is skipped, while the remaining files
                        // still go through.
                        if(file.length() > 20L * 1024 * 1024 - 200 * 1024) {
                            util().toastor().showToast(R.string.chat_send_file_size_warning);
                        } else {
                            mShareFiles.add(file);
                        }
                    }
                }
                // When every file was rejected or oversized, a toast is shown and the activity
                // finishes; return stops the preview from reading mShareFiles.get(0).
                if (CollectionUtil.isEmpty(mShareFiles)) {
                    showEmptyShareContent();
                    return;
                }
                mLlShareFile.setVisibility(View.VISIBLE);
                // The preview shows the icon and name of the first accepted file only.
                String filePath = mShareFiles.get(0).getPath();
                String fileName = FileUtil.getFileName(filePath);
                mIvFileIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
                mTvFileName.setText(fileName);
                if (mShareFiles.size() > 1) {
                    // For example, with three accepted files the tip is formatted with 3. With one
                    // file the tip is hidden instead.
                    mTvFileCountTips.setText(getString(R.string.all_file_count_format, mShareFiles.size()));
                } else {
                    mTvFileCountTips.setVisibility(View.GONE);
                }
                break;
            }
            case 1:
            case 2: {
                // Image shares replace the link box with the nine-grid preview.
                mLlShareLink.setVisibility(View.GONE);
                mNglShareImage.setVisibility(View.VISIBLE);

                ArrayList<Uri> uriList = new ArrayList<>();
                if (mShareType == 1) {
                    uriList.add(mIntent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
                } else {
                    uriList = mIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                }

                // The multiple-URI extra may be absent, so the loop is skipped when
                // getParcelableArrayListExtra returns null.
                if(uriList != null) {
                    for (Uri uri : uriList) {
                        File file = FileUtil.getFileFromUri(uri, this);
                        // Images go through the same existence, emptiness and data-directory
                        // checks as files, but no size limit applies here.
                        if (file != null && file.exists() && file.length() > 0 && !isInAppDataDir(file)) {
                            mShareFiles.add(file);
                            mShareImages.add(new ImageFile(file));
                        }
                    }
                }
                if (CollectionUtil.isEmpty(mShareFiles)) {
                    showEmptyShareContent();
                }
                // The grid receives the File list. Each cell is drawn by the adapter set up in
                // setView.
                mNglShareImage.setImagesData(mShareFiles);
                break;
            }
            case 0: {
                // The Save link button is shown first and then hidden again by dealShareTextInfo
                // whenever no link is found or the share came from "from" == 1.
                mTvSaveLink.setVisibility(View.VISIBLE);
                dealShareTextInfo();
                break;
            }
        }
    }

    @Override
    protected void setView() {
        OemTypeEnumBiz.formatStringShow(this, mTvShareToLorbedor, R.string.share_to_lorbedor);

        // Each grid cell gets a new plain ImageView, and ImageLoader draws the File into it.
        mNglShareImage.setAdapter(new NineGridLayoutAdapter<File>() {
            @Override
            protected ImageView generateImageView(Context context) {
                return new ImageView(context);
            }

            @Override
            protected void displayImageView(final Context context, final ImageView imageView, final File obj) {
                System.out.println(obj.getPath());
                ImageLoader.displayImage(ShareToLorbedorActivity.this, obj, imageView);
            }
        });
        // Each click stream is composed with bindToDestroyEvent so the subscription ends with the
        // activity. Each handler starts its target screen and then finishes this one, so the share
        // screen does not stay on the back stack.
        RxViewUtil.clicks(mTvSendMessage).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendToMessage();
                finishView();
            }
        });
        RxViewUtil.clicks(mTvSendPost).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendToPost();
                finishView();
            }
        });
        RxViewUtil.clicks(mTvAddToTask).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendToTask();
                finishView();
            }
        });
        RxViewUtil.clicks(mTvSaveLink).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                saveLink();
                finishView();
            }
        });
    }

    private void saveLink() {
        // Without a parsed URL, the whole shared text is passed as the link and no title is set.
        // With a URL, only the matched URL and the title are passed.
        if (TextUtils.isEmpty(mSharedLinkURL)) {
            Bundler.saveLinkActivity(true).link(mSharedText).isShare(true).start(this);
        } else {
            Bundler.saveLinkActivity(true).link(mSharedLinkURL).title(mSharedTitle).isShare(true).start(this);
        }
    }

    @Override
    public void sendToMessage() {
        // The first argument to chatSelectActivity is 2 for text, 3 for images and 4 for files.
        // Image shares pass mShareFiles here, not mShareImages.
        switch (mShareType) {
            case 0: {
                // Plain text goes as mShareText. For a link, the title goes as the text and the
                // URL goes separately.
                if (TextUtils.isEmpty(mSharedLinkURL)) {
                    Bundler.chatSelectActivity(2, null, ShareToLorbedorActivity.class)
                            .mShareText(mSharedText)
                            .start(this);
                } else {
                    Bundler.chatSelectActivity(2, null, ShareToLorbedorActivity.class)
                            .mShareText(mSharedTitle)
                            .mShareURL(mSharedLinkURL)
                            .start(this);
                }
                break;
            }
            case 2:
            case 1: {
                Bundler.chatSelectActivity(3, null, ShareToLorbedorActivity.class)
                        .mShareFiles(mShareFiles)
                        .start(this);
                break;
            }
            case 4:
            case 3: {
                Bundler.chatSelectActivity(4, null, ShareToLorbedorActivity.class)
                        .mShareFiles(mShareFiles)
                        .start(this);
                break;
            }
        }
    }

    @Override
    public void sendToPost() {
        // The first argument is always 1; only the attached content differs. Text goes as text or
        // as link title and URL, images as the ImageFile list, and files as the File list. All
        // cases set isShare(true).
        switch (mShareType) {
            case 0: {
                if (TextUtils.isEmpty(mSharedLinkURL)) {
                    Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                            .mShareText(mSharedText)
                            .isShare(true)
                            .start(context());
                } else {
                    Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                            .mShareLinkTitle(mSharedTitle)
                            .mShareLinkURL(mSharedLinkURL)
                            .isShare(true)
                            .start(context());
                }
                break;
            }
            case 2:
            case 1: {
                Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .start(context());
                break;
            }
            case 4:
            case 3: {
                Bundler.newSendPostActivity(1, null, null, ShareToLorbedorActivity.class)
                        .mShareFileList(mShareFiles)
                        .isShare(true)
                        .start(context());
                break;
            }
        }
    }

    @Override
    public void sendToTask() {
        // The task list gets the raw mSharedText even when a link was parsed, so the title and URL
        // split is not used here.
        switch (mShareType) {
            case 0: {
                Bundler.shareTaskListActivity(2, ShareToLorbedorActivity.class, null)
                        .mShareText(mSharedText)
                        .start(this);
                break;
            }
            case 2:
            case 1: {
                Bundler.shareTaskListActivity(3, ShareToLorbedorActivity.class, null)
                        .mShareImages(mShareImages)
                        .start(this);
                break;
            }
            case 4:
            case 3: {
                Bundler.shareTaskListActivity(4, ShareToLorbedorActivity.class, null)
                        .mShareFiles(mShareFiles)
                        .start(this);
                break;
            }
        }
    }

    @Override
    public void dealShareTextInfo() {
        // An optional screenshot URI under "share_screenshot_as_stream" fills the thumbnail.
        // Without it the thumbnail is hidden.
        Uri shareThumbnail = mIntent.getParcelableExtra("share_screenshot_as_stream");
        if (shareThumbnail != null) {
            ImageLoader.displayImage(this, shareThumbnail, mIvShareThumbnail);
        } else {
            mIvShareThumbnail.setVisibility(View.GONE);
        }
        mSharedTitle = mIntent.getStringExtra(Intent.EXTRA_SUBJECT);// title
        mSharedText = mIntent.getStringExtra(Intent.EXTRA_TEXT);
        mShareFrom = mIntent.getIntExtra("from", 0);
        // Shares marked "from" == 1 skip link detection and hide Save link. A subject shows title
        // plus full text in the link box, and no subject shows the text alone.
        if (mShareFrom == 1) {
            mTvSaveLink.setVisibility(View.GONE);
            if (mSharedTitle != null) {
                mLlShareLink.setVisibility(View.VISIBLE);
                mTvShareTitle.setText(mSharedTitle);
                mTvShareLink.setText(mSharedText);
            } else {
                mTvShareText.setVisibility(View.VISIBLE);
                mTvShareText.setText(mSharedText);
            }
        } else {
            // Only the first http(s) run up to whitespace is taken as the link URL; the whole text
            // becomes the title when no subject was given. A null mSharedText is matched as empty
            // text because the matcher does not accept null.
            Pattern p = Pattern.compile("https?://\\S+");
            Matcher m = p.matcher(mSharedText == null ? "" : mSharedText);
            // For text "Read this" followed by a space, an https URL, a space and "now", group(0)
            // is only the URL because \S+ stops at the space. With no subject, the title becomes
            // the whole sentence.
            if (m.find()) {
                mLlShareLink.setVisibility(View.VISIBLE);
                mSharedLinkURL = m.group(0);
                if (TextUtils.isEmpty(mSharedTitle))
                    mSharedTitle = mSharedText;
                mTvShareTitle.setText(mSharedTitle);
                mTvShareLink.setText(mSharedLinkURL);
            } else {
                // Without a link there is nothing to save, so the button is hidden. The layout
                // then falls back to the same title/text choice as the "from" == 1 branch.
                mTvSaveLink.setVisibility(View.GONE);
                if (mSharedTitle != null) {
                    mLlShareLink.setVisibility(View.VISIBLE);
                    mTvShareTitle.setText(mSharedTitle);
                    mTvShareLink.setText(mSharedText);
                } else {
                    mTvShareText.setVisibility(View.VISIBLE);
                    mTvShareText.setText(mSharedText);
                }
            }
        }
    }

    @Override
    protected void initData() {
        util().socketManager().connect(false);
        //申请SDCard权限
        requestPermission(Permissions.EXTERNAL)
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        // all() checks each Permission result with this predicate and emits a
                        // single Boolean that is true only if every requested permission was
                        // granted.
                        return permission.granted;
                    }
                }).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                // Denial ends the activity with a toast. updateShareUI runs only after every
                // permission is granted, so the shared files are read only then.
                if (!granted) {
                    Toastor.showLongToast(ShareToLorbedorActivity.this, R.string.please_grant_permission);
                    finishView();
                } else {
                    updateShareUI();
                }
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound; the share logic runs in this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_to_lorbedor;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    private boolean isInAppDataDir(File file) {
        try {
            // Canonical paths resolve symbolic links and ".." segments before the comparison, so a
            // path that only reaches the data directory through them is still caught.
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator means a sibling directory whose name merely starts with the
            // data directory's name is not treated as inside it.
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If either path cannot be made canonical, the file is treated as inside the data
            // directory and is rejected.
            return true;
        }
    }

    /**
     * Uses the same pattern as dealShareTextInfo. The caller checks for empty text first, and str
     * must not be null because the matcher does not accept null.
     */
    public boolean hasLink(String str) {
        Pattern p = Pattern.compile("https?://\\S+");
        Matcher m = p.matcher(str);
        return m.find();
    }

    @Override
    public void showEmptyShareContent() {
        // Used when no usable file or image is left. The toast is followed by closing the
        // activity.
        Toastor.showLongToast(this, R.string.share_content_is_empty);
        finishView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ViewBinder, which fails if any of the
        // fifteen ids is missing from the layout.
        ButterKnife.bind(this);
        // Portrait is forced on every API level except exactly 26 (Build.VERSION_CODES.O). API 27
        // and later are still locked.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
