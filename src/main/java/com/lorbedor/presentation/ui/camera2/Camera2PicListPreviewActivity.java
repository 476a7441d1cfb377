/*
 * Shows a list of captured photo and video paths in a ViewPager and, on the upload button, returns
 * them to whichever screen asked for them. Users can open an image editor on the current page with
 * a preset tool, delete the current file, or play a video page. Depending on mCurrentUiMode and
 * mCallBackMode, the button does one of three things: posts the paths on MDEventBus, uploads every
 * file one at a time through the qiNiuUploadManage chain, or uploads files for OCR. Every outgoing
 * event carries mEventBusId and mClass so the receiver can tell it apart. mIndex and mDataList are
 * the shared state that page changes, edits, deletes and retakes all read and change.
 */
package com.lorbedor.presentation.ui.camera2;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.adapter.Camera2PicListPreviewAdapter;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlApiBackData;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2PicListPreviewView;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;
import com.tencentcloudapi.OcrHttpAsyncTask;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import me.alnerix.imaging.core.IMGMode;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

public class Camera2PicListPreviewActivity extends BaseActivityV2 implements ICamera2PicListPreviewView {


    @BindView(R.id.rb_doodle)
    ImageView mRbDoodle;
    @BindView(R.id.rb_rect)
    ImageView mRbRect;
    @BindView(R.id.rb_circle)
    ImageView mRbCircle;
    @BindView(R.id.rb_arrow)
    ImageView mRbArrow;
    @BindView(R.id.btn_text)
    ImageView mBtnText;
    @BindView(R.id.rb_mosaic)
    ImageView mRbMosaic;
    @BindView(R.id.btn_clip)
    ImageView mBtnClip;
    @BindView(R.id.rg_modes)
    LinearLayout mRgModes;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Inject
    ICamera2PicListPreviewPresenter mPresenter;

    /**
     * Paths shown by the pager, one per page in the same order; delete and retake change this list
     * in place and then call notifyDataSetChanged.
     */
    ArrayList<String> mDataList = new ArrayList<>();
    String mEventBusId;
    /**
     * Values 4 and 6 send the upload click to OCR. Value 4 also replaces the title and button
     * text, and value 6 uploads everything before calling mPresenter.startOcr.
     */
    int mCurrentUiMode;
    /**
     * Used only when mCurrentUiMode is neither 4 nor 6: 0 posts the raw paths, 1 posts video
     * ImageFile entries, 2 uploads the files as attachments.
     */
    int mCallBackMode;
    private Camera2PicListPreviewAdapter mAdapter;
    Class mClass;
    //是否最后拍摄的图片放在第一位
    boolean mNewFirst;
    /**
     * Current page; refreshEditShow, the edit buttons, delete and retake all index mDataList with
     * it, so it must stay within 0..size-1.
     */
    int mIndex;
    WorksheetTemplateControl mControl;
    //工作表id
    String mWorkSheetId;

    /**
     * Built on each mode-2 click. An entry's status is set to 2 when its upload starts, 1 when the
     * result is true, and 3 otherwise.
     */
    private ArrayList<AttachmentUploadInfo> mUploadInfos;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera2_pic_list_preview;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // mPresenter stays null until this inject call fills it.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Registration lets the @Subscribe handlers receive EventOcrResult and EventTakePhoto;
        // onDestroy undoes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // refreshEditShow reads mDataList.get(mIndex), so the list must be non-empty and mIndex in
        // range by now.
        refershShowTitle();
        refreshEditShow();
        refreshTvUpload();
        mAdapter = new Camera2PicListPreviewAdapter(mDataList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mIndex);
        if (mDataList != null) {
            // The limit equals the list size, so every page stays alive; for example, 5 paths keep
            // 5 pages on each side.
            mViewPager.setOffscreenPageLimit(mDataList.size());
        }
        // Only the video-play callback does anything; the click, long-click and load callbacks are
        // empty.
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onLoadStatusUpdate(int position) {

            }

            @Override
            public void onVideoPlayClick(int position) {
                // The same path is passed as both arguments to the video player.
                Bundler.videoPlayerActivity(mDataList.get(position), mDataList.get(position))
                        .start(Camera2PicListPreviewActivity.this);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeping mIndex in sync matters because editing, deleting and retaking all act on
                // the page it points to.
                mIndex = i;
                refreshEditShow();
                refershShowTitle();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initClick();
    }

    private void refreshTvUpload() {
        if (mCurrentUiMode == 4) {
            mTvUpload.setText(R.string.text_ocr);
        } else {
            mTvUpload.setText(R.string.upload);
        }
    }

    private void initClick() {
        // Each tool button opens the editor on the current page with a different starting IMGMode.
        RxViewUtil.clicks(mRbDoodle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.DOODLE);
            }
        });
        RxViewUtil.clicks(mRbRect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.RECT);

            }
        });
        RxViewUtil.clicks(mRbCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.OVAL);

            }
        });
        RxViewUtil.clicks(mRbArrow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.ARROW);

            }
        });
        RxViewUtil.clicks(mBtnText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.TEXT);

            }
        });
        RxViewUtil.clicks(mRbMosaic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.MOSAIC);

            }
        });
        RxViewUtil.clicks(mBtnClip).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                intoImgEditByMode(IMGMode.CLIP);

            }
        });
        RxViewUtil.clicks(mTvUpload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvUploadClick();
            }
        });
    }

    /**
     * Modes 4 and 6 both go to startOcr; they differ later, in startUpload and updateSuccessCount.
     */
    private void tvUploadClick() {
        if (mCurrentUiMode == 4) {
            startOcr();
        } else if (mCurrentUiMode == 6) {
            startOcr();
        } else {
            if (mCallBackMode == 0) {
                // The reverse happens in place, so mDataList itself is flipped as well as the
                // posted list, just before the activity closes.
                if (mNewFirst) {
                    Collections.reverse(mDataList);
                }
                MDEventBus.getBus().post(new EventOnlyGetCamera2PicList(mDataList, mClass, mEventBusId, isNeedCompress()));
                finishView();
            } else if (mCallBackMode == 1) {
                // With a null or empty list nothing is posted and the activity stays open.
                if (mDataList != null && !mDataList.isEmpty()) {
                    ArrayList<ImageFile> recordImageList = new ArrayList<>();
                    for (String path : mDataList) {
                        // Only paths that FileUtil.isVideo accepts become ImageFile entries; image
                        // paths are skipped in this mode.
                        if (FileUtil.isVideo(path)) {
                            File video = new File(path);
                            int degree = FileUtil.getVideoRotation(this, video);
                            long duration = FileUtil.getVideoDuration(this, video);
                            long width;
                            long height;
                            // For a 90 or 270 degree rotation, width and height are swapped; a
                            // 1920x1080 stream at 90 degrees gives width 1080 and height 1920.
                            if (degree == 90 || degree == 270) {
                                width = FileUtil.getVideoHeight(this, video);
                                height = FileUtil.getVideoWidth(this, video);
                            } else {
                                width = FileUtil.getVideoWidth(this, video);
                                height = FileUtil.getVideoHeight(this, video);
                            }
                            ImageFile imageFile = new ImageFile(new File(path));
                            imageFile.isVideo = true;
                            imageFile.duration = duration;
                            recordImageList.add(imageFile);
                        }
                    }
                    SelectKnowledgeAndImageEvent resultEvent = new SelectKnowledgeAndImageEvent();
                    ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(recordImageList, mClass, mEventBusId, false);
                    NodeSelectResultEvent nodeSelectResultEvent = new NodeSelectResultEvent();
                    resultEvent.imageSelectResultEvent = imageSelectResultEvent;
                    resultEvent.nodeSelectResultEvent = nodeSelectResultEvent;
                    resultEvent.mClass = mClass;
                    resultEvent.mId = mEventBusId;
                    MDEventBus.getBus().post(resultEvent);
                    finishView();
                }
            } else if (mCallBackMode == 2) {
                mUploadInfos = new ArrayList<>();
                for (String path : mDataList
                        ) {
                    AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(path);
                    uploadInfo.thumbnailPath = path;
                    uploadInfo.isTakePhoto = true;
                    if (FileUtil.isVideo(path)) {
                        //附件上传找到视频 控制显示时长
                        try {
                            long duration = FileUtil.getVideoDuration(this, new File(path));
                            // Integer division by 1000 truncates; for example, 12500 becomes 12.
                            uploadInfo.duration = duration / 1000;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mUploadInfos.add(uploadInfo);
                }
                // doUpload starts only the first pending entry; the others follow one by one from
                // onCompleted.
                doUpload();
                showLoadingDialog();

            }
        }


    }


    /**
     * Starts the first entry whose status is 0 and returns at once, so uploads run one after
     * another. When no entry is pending, it does nothing.
     */
    private void doUpload() {
        synchronized (mUploadInfos) {
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                if (uploadInfo.status == 0) {
                    doSingleUpload(uploadInfo);
                    return;
                }
            }
        }
    }

    /**
     * True only when a control is present and it asks for attachment compression.
     */
    private boolean isNeedCompress() {
        if (mControl != null && mControl.isAttachmentNeedCompress()) {
            return true;
        }
        return false;
    }

    private void doSingleUpload(AttachmentUploadInfo uploadInfo) {
        // Setting status 2 before the upload starts stops doUpload from picking this entry again.
        uploadInfo.status = 2;
        doUpLoadTask(uploadInfo);
    }

    private void doUpLoadTask(AttachmentUploadInfo info) {
        // The cancellation signal reads info.canceled each time it is asked, so setting that flag
        // stops the transfer.
        util().qiNiuUploadManage()
                .upload(info, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return info.canceled;
                    }
                })
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>error(this))
                .compose(RxUtil.<QiNiuUploadResult>loadingView(this))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // Only the first progress callback records the start time, because later
                        // calls find a non-zero value.
                        if (info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        info.setPercent(qiNiuUploadResult.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;
                        }
                        info.ext = FileUtil.getFileExtension(info.key);
                        L.d(String.format("Attachment: %s => success = %s", info.filename, String.valueOf(info.result)));
                        // The next pending entry starts before this entry's URL fields are filled
                        // in below.
                        doUpload();
                        // A slash is added only when server does not end with one; for example,
                        // server "host" and key "k" give "host/k".
                        info.thumbnailFullPath = info.server + (info.server.endsWith("/") ? "" : "/") +
                                info.key;
                        info.allowView = true;
                        // The count is taken again after every completion, and only the last
                        // finished entry finishes the batch.
                        updateSuccessCount(mUploadInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This path marks the entry as failed, starts the next pending entry and
                        // counts again.
                        info.status = 3;
                        doUpload();
                        updateSuccessCount(mUploadInfos);
                    }
                });
    }

    /**
     * Acts only when every entry has finished: status 1, or outside mode 6 also status 3. With 3
     * entries and 2 done it does nothing, and in mode 6 any entry at status 3 keeps the count
     * below the size.
     */
    private void updateSuccessCount(ArrayList<AttachmentUploadInfo> list) {
        int successCount = 0;
        for (AttachmentUploadInfo info : list
                ) {
            if (info.status == 1 || (info.status == 3 && mCurrentUiMode != 6)) {
                successCount++;
            }
        }
        if (successCount == list.size()) {
            hideLoadingDialog();
            // Mode 6 passes server/key URLs to the presenter. The view callbacks getOcrControlBack
            // and sendOcrApiEvent then post the outcome and close the screen.
            if (mCurrentUiMode == 6) {
                if (mControl != null) {
                    //启动OCR
                    ArrayList<String> keys = new ArrayList<>();
                    for (AttachmentUploadInfo info : list
                            ) {
                        keys.add(info.server + "/" + info.key);
                    }
                    mPresenter.startOcr(mWorkSheetId, mControl.mControlId, keys, list, mControl);
                }
            } else {
                // Every other mode posts the whole upload list, including server and key fields,
                // and closes.
                MDEventBus.getBus().post(new EventWorkSheetAttachmentUpload(mClass, mEventBusId, mUploadInfos));
                finishView();
            }

        }
    }

    /**
     * The dialog is shown before the list is checked, so a null or empty list leaves only the
     * dialog showing.
     */
    private void startOcr() {

        showLoadingDialog();
        ArrayList<AttachmentUploadInfo> qiNiuUploadInfos = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (String filePath : mDataList
                    ) {
                boolean isImage = false;
                try {
                    isImage = !FileUtil.isPicture(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //是否视频
                AttachmentUploadInfo info = new AttachmentUploadInfo(filePath);
                // uploadType is 1 when isPicture returns false and 0 when it returns true. If the
                // check throws, the flag stays false and the type is 0.
                info.uploadType = isImage ? 1 : 0;
                qiNiuUploadInfos.add(info);
            }

            doUploadOcr(qiNiuUploadInfos);
        }
    }

    /**
     * Like doUpload, this starts only the first entry with status 0; in mode 6 startUpload calls
     * it again to move the chain on.
     */
    private void doUploadOcr(ArrayList<AttachmentUploadInfo> qiNiuUploadInfos) {
        synchronized (qiNiuUploadInfos) {
            for (AttachmentUploadInfo qiNiuUploadInfo : qiNiuUploadInfos) {
                if (qiNiuUploadInfo.status == 0) {
                    // 20 * 1024 * 1024 = 20,971,520 bytes; files of that size or larger go through
                    // Luban before upload.
                    long gearSize = 20 * 1024 * 1024;
                    if (FileUtil.getFileSize(qiNiuUploadInfo.filePath) >= gearSize) {
                        Luban.compress(this, new File(qiNiuUploadInfo.filePath))
                                .putGear(4)
                                .setMaxSize(500)
                                .setMaxWidth(1920)
                                .setMaxHeight(1920)
                                .launch(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // On success the compressed file replaces the original
                                        // path; onError uploads the original file unchanged.
                                        qiNiuUploadInfo.filePath = file.getAbsolutePath();
                                        startUpload(qiNiuUploadInfo, qiNiuUploadInfos);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        startUpload(qiNiuUploadInfo, qiNiuUploadInfos);
                                    }
                                });
                    } else {
                        startUpload(qiNiuUploadInfo, qiNiuUploadInfos);
                    }

                    // It returns right after the first pending entry, even when compression is
                    // still running asynchronously.
                    return;
                }
            }
        }
    }

    /**
     * This upload has no cancellation signal, no error helper and no loading view; it is bound to
     * destroy.
     */
    private void startUpload(final AttachmentUploadInfo qiNiuUploadInfo, final ArrayList<AttachmentUploadInfo> qiNiuUploadInfos1) {
        util()
                .qiNiuUploadManage()
                .upload(qiNiuUploadInfo, null)
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        if (qiNiuUploadInfo.result) {
                            qiNiuUploadInfo.status = 1;
                        } else {
                            qiNiuUploadInfo.status = 3;
                        }
                        L.d("ocr图片上传成功", qiNiuUploadInfo.previewUrl);

                        // Mode 4 sends only this entry's previewUrl; the screen closes when an
                        // EventOcrResult with a matching mEventBusId arrives.
                        if (mCurrentUiMode == 4) {
                            new OcrHttpAsyncTask().execute(qiNiuUploadInfo.previewUrl, mEventBusId);
                        } else if (mCurrentUiMode == 6) {
                            // Mode 6 starts the next pending file and then counts again; the
                            // presenter OCR call runs once all entries reach status 1.
                            doUploadOcr(qiNiuUploadInfos1);
                            updateSuccessCount(qiNiuUploadInfos1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the dialog and shows its message. No further files are
                        // started, and the screen stays open.
                        hideLoadingDialog();
                        new DialogBuilder(Camera2PicListPreviewActivity.this).content(e.getLocalizedMessage()).show();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                    }
                });
    }

    private String getControlId() {
        // Returns an empty string when no control is set.
        return mControl != null ? mControl.mControlId : "";
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult eventOcrResult) {
        // check filters the event by mEventBusId, so results meant for other screens are ignored.
        if (eventOcrResult.check(mEventBusId)) {
            hideLoadingDialog();
            finishView();
        }
    }

    /**
     * Output path chosen at the last editor launch; onEventTakePhoto writes it into mDataList.
     */
    private String newPath;

    private void intoImgEditByMode(IMGMode mode) {
        String filePath = mDataList.get(mIndex);
        Uri uri = Uri.fromFile(new File(filePath));
        try {
            // If creating the file throws, newPath is set to the original path.
            newPath = FileUtil.createCameraFile(Camera2PicListPreviewActivity.this).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            newPath = filePath;
        }
        // When newPath is null or empty, the original path is passed as the output path. Tagging
        // the launch with this class lets onEventTakePhoto recognise the returning event.
        Bundler.iMGEditActivity(uri, TextUtils.isEmpty(newPath) ? filePath : newPath, null, 10)
                .mDefaultMode(mode)
                .mClass(Camera2PicListPreviewActivity.class)
                .start(Camera2PicListPreviewActivity.this);
    }

    private void refreshEditShow() {
        // INVISIBLE hides the edit tools on video pages but keeps their space, so the layout does
        // not shift.
        if (FileUtil.isVideo(mDataList.get(mIndex))) {
            mRgModes.setVisibility(View.INVISIBLE);
        } else {
            mRgModes.setVisibility(View.VISIBLE);
        }
    }

    private void refershShowTitle() {
        if (mCurrentUiMode == 4) {
            setTitle(R.string.photo_ocr);
        } else {
            if (mDataList != null && !mDataList.isEmpty()) {
                // The page counter is 1-based; mIndex 0 in a list of 3 shows "1/3".
                setTitle(mIndex + 1 + "/" + mDataList.size());
            } else {
                setTitle("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching ViewBinder below.
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        // getNavigationIcon is dereferenced directly, so the toolbar must have a navigation icon.
        mToolbar.getNavigationIcon().setTint(Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same styling is applied again on every resume, which reverses the tint that onPause
        // changes.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        mToolbar.getNavigationIcon().setTint(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The navigation icon tint goes back to the default colour while paused, and onResume sets
        // white again.
        mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                try {
                    // The file is deleted from disk first, then its path is removed from the list.
                    FileUtil.deleteFile(mDataList.get(mIndex));
                    mDataList.remove(mIndex);
                    // Deleting the last page steps back one: with size 3 and index 2, the size
                    // becomes 2, index 2 equals size, so mIndex becomes 1.
                    if (mDataList != null && mDataList.size() > 0 && mIndex == mDataList.size()) {
                        mIndex--;
                    }
                    mAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(mIndex);
                    refershShowTitle();
                    // Emptying the list leaves through onBackPressed, which posts the now-empty
                    // list.
                    if (mDataList.isEmpty()) {
                        onBackPressed();
                    } else {
                        refreshEditShow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The post runs after super.onBackPressed and sends the list with all deletions and
        // retakes applied.
        MDEventBus.getBus().post(new EventRefreshRecordCamerList(mDataList, mEventBusId));
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto eventTakePhoto) {
        // Only events tagged with this class count as a retake for this screen.
        if (getClass().equals(eventTakePhoto.mClass)) {
            //重拍
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataList.remove(mIndex);
                    mDataList.add(mIndex, newPath);
                    mAdapter.notifyDataSetChanged();
                }
            }, 200);
        }
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData outData, ArrayList<AttachmentUploadInfo> uploadInfos, WorksheetTemplateControl control) {
        L.d("获取结果返回");
        ArrayList<AttachmentUploadInfo> uploadInfoArrayList = new ArrayList<>();
        // The uploads are copied into a new list before being posted with the OCR output; the
        // screen then closes.
        uploadInfoArrayList.addAll(uploadInfos);
        MDEventBus.getBus().post(new EventOCRControlBackData(outData, mEventBusId, mClass, uploadInfoArrayList, control));
        finishView();
    }

    @Override
    public void sendOcrApiEvent(AttachmentUploadInfo info) {
        // Posts the single upload info for the OCR API result and closes.
        MDEventBus.getBus().post(new EventOCRControlApiBackData(mEventBusId, mClass, info));
        finishView();
    }
}
