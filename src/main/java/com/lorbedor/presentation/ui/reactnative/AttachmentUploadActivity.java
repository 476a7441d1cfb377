/*
 * Shows a list of attachments and, in upload mode, lets the user add, upload, reorder, rename and
 * delete them; otherwise it only previews them. New items come from several places: the select
 * sheet, the system or camera2 camera, the video recorder, the knowledge picker, link events and
 * fields injected at launch. Each becomes an AttachmentUploadInfo that the presenter stores and
 * uploads, and the presenter pushes the list back through updateView. Picker results arrive as
 * event-bus events filtered by target class, so the activity registers in initInjector and
 * unregisters in onDestroy. Leaving posts an AttachmentUploadEvent with the uploaded and knowledge
 * attachments, or first has the presenter save task attachments, the control value or the new sort
 * order.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.data.model.net.worksheet.SortAttachmentParam;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentPreviewAdapter;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentUploadV2Adapter;
import com.lorbedor.presentation.ui.reactnative.component.DaggerReactNativeComponent;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.DeleteAttachmentBottomSheet;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetFileChangeName;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class AttachmentUploadActivity extends BaseActivityV2 implements IAttachmentUploadView {

    /**
     * Source-only marker for mType. Both task types turn on link files in the select sheet.
     * Worksheet_Control_Attachments turns on the worksheet viewers, the per-control fab modes and
     * the worksheet back-press rules.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Task_Attachments = 1;
        int Task_Control_Attachments = 2;
        int Worksheet_Control_Attachments = 3;
    }

    /**
     * Injected in initInjector. The attachment list is read from it (getData, getUploadInfos,
     * getSelectedNum) and changed through it, and it pushes the list back through updateView.
     */
    @Inject
    IAttachmentUploadPresenter mPresenter;

    /**
     * Control id, used to match upload-progress events and to save the sort order.
     */
    String mControlId;
    WorksheetTemplateControl mControl;
    String mTaskId;
    String linkFileTitle;
    String linkFileLinkUrl;
    /**
     * Attachments passed in at launch; in upload mode initData hands them to the presenter so they
     * show up again.
     */
    ArrayList<AttachmentUploadInfo> mUploadedList = new ArrayList<>();
    /**
     * Holds one of the Type constants.
     */
    @Type
    int mType;

    public String mWorkSheetId;

    /**
     * 是否可以编辑
     */
    boolean mCanEdit = true;

    public String mRowId;
    public boolean mHasDeleteControlPermission;
    /**
     * Origin class sent back inside AttachmentUploadEvent.
     */
    Class mClass;
    public String mProjectId;
    /**
     * Display name for the next local file or image. It is reset for every user pick and filled
     * from the rename dialog; an empty value keeps the file's own name.
     */
    public String newFileName;
    ArrayList<ImageFile> selectImageFiles;
    ArrayList<Node> selectNodeList;
    String localPath;
    public boolean mCanDownload;

    /**
     * Passed through to the image viewers.
     */
    int mTypeFrom;
    String mSourceName;

    RecyclerView mRecyclerView;

    /**
     * List shown by the preview adapter when forUpload is false; the image preview filters it down
     * to pictures.
     */
    ArrayList<AttachmentPreviewInfo> mPreviewInfos = new ArrayList<>();
    private AttachmentUploadV2Adapter mUploadAdapter;

    private MenuItem mDeleteMenuItem;
    private MenuItem mSelectFileMenuItem;

    /**
     * True while in multi-select delete mode. Taps then toggle selection instead of opening a
     * viewer, and the back key leaves the mode first.
     */
    private boolean mIsDelete;

    private AttachmentPreviewAdapter mPreviewAdapter;

    /**
     * Set by every add, delete, re-upload, rename or progress path. On back press for worksheet
     * controls it decides between exit, which posts the result, and a plain finish.
     */
    private boolean mFileChange;

    /**
     * Optional file-name rule for the control, loaded in setView. When it is present, a single
     * picked file or image whose name fails the rule must be renamed before upload.
     */
    private WorkSheetControlTextRegex mFilterRegex;

    boolean mIsTaskUpload;

    /**
     * Output file for the system camera. It is created in showCameraAction, opened in the editor
     * on success, deleted on any other result and wrapped as the photo in onEventTakePhoto.
     */
    private File mTmpFile;
    LinearLayout mLlAddAttachment;
    ImageView mIvAddAttachment;
    private MaterialDialog mLoadingDialog;
    /**
     * Last select sheet shown, kept so it can be closed once its result arrives.
     */
    private SelectFileV4Fragment selectFragment;
    boolean mNeedClose;
    boolean isFromApproval;
    FloatingActionButton mFabAddFile;

    private DragToSortCallback mSortCallback;
    /**
     * Becomes true at the end of any drag, and is never reset here.
     */
    private boolean mHasFileDraged;
    private ItemTouchHelper mItemSortHelper;
    /**
     * With a drag but no other change, true sends the new order through changeFileSort on back
     * press; false just exits.
     */
    public boolean needSubmintDragApi;
    public SortAttachmentParam sortAttachmentParam;
    /**
     * Chooses the mode for the whole screen: upload adapter with drag sorting when true, read-only
     * preview adapter when false.
     */
    boolean forUpload;
    //表单附件 分组
    public FileUploadGroupParam fileUploadGroupParam;

    public EditFileNameParam editFileNameParam;

    private ArrayList<WorksheetTemplateControl> mDetailControls;

    private String TAG = "AttachmentUploadActivity";

    /**
     * Injects the presenter, then fills the launch fields through Bundler, then registers for bus
     * results. setView and initData read those fields, so they depend on this having run;
     * onDestroy undoes the registration.
     */
    protected void initInjector() {
        DaggerReactNativeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // The worksheet controls are kept in WeakDataHolder under a key ending in the task id and
        // may be absent. A stored value that is not an ArrayList only logs a stack trace.
        Object controlObj = WeakDataHolder.getInstance().getData(WeakDataHolder.ATTACHMENT_CONTROLS + mTaskId);
        if (controlObj != null) {
            try {
                mDetailControls = (ArrayList<WorksheetTemplateControl>) controlObj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mControl != null) {
            try {
                // The rule is stored under "FILTER_REGEX" plus the control id; a null result
                // leaves name filtering off.
                mFilterRegex = (WorkSheetControlTextRegex) WeakDataHolder.getInstance().getData("FILTER_REGEX" + mControl.mControlId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mToolbar.setNavigationIcon(R.drawable.btn_back_gray);
        setTitle(R.string.attachment);
        mPresenter.setControl(mControl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //为上传
        if (forUpload) {
            // The second argument is true only when there is no control.
            mUploadAdapter = new AttachmentUploadV2Adapter(mCanEdit, mControl != null ? false : true);
            mUploadAdapter.setOnUploadAction(new AttachmentUploadV2Adapter.OnUploadAction() {
                @Override
                public void onDelete(AttachmentUploadInfo uploadInfo) {
                    // Deleting or retrying marks the set as changed, so back press reports the
                    // result.
                    mPresenter.removeAttachment(uploadInfo);
                    mFileChange = true;
                }

                @Override
                public void onReUpload(AttachmentUploadInfo uploadInfo) {
                    mPresenter.reUploadAttachment(uploadInfo);
                    mFileChange = true;
                }

                @Override
                public void onPreview(int position, AttachmentUploadInfo uploadInfo, ArrayList<AttachmentUploadInfo> attachmentUploadInfos) {
                    if (uploadInfo.isPic) {
                        if (!mIsDelete) {
                            // The viewer gets this item's index within the presenter's picture
                            // list, not its adapter position.
                            images = mPresenter.getUploadImages();
                            if (mType == Type.Worksheet_Control_Attachments){
                                PreviewUtil.previewWorkSheetCanDeleteImages(AttachmentUploadActivity.this, images, images.indexOf(uploadInfo), mTypeFrom, mTaskId, mSourceName, mPresenter.getData(), mHasDeleteControlPermission, mTaskId, mCanDownload, editFileNameParam, mProjectId, mRowId, mWorkSheetId, mControl, mDetailControls);
                            } else {
                                PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, uploadInfo);
                            }
                        } else {
                            // The adapter position indexes getData directly, so the adapter and
                            // presenter lists must keep the same order.
                            mPresenter.getData().get(position).isSelected = !mPresenter.getData().get(position).isSelected;
                            mUploadAdapter.notifyItemChanged(position);
                            invalidateOptionsMenu();
                        }
                    } else {
                        // For task uploads, videos open in the image viewer and other files open
                        // in the file viewer, each with a worksheet variant. Outside task uploads
                        // only videos, judged by the original file name, open; taps on other files
                        // do nothing.
                        if (!mIsDelete) {
                            if (mIsTaskUpload) {
                                if (FileUtil.isVideo(uploadInfo.originalFileName) || FileUtil.isVideo(uploadInfo.originalFileFullPath)) {
                                    images = mPresenter.getUploadImages();
                                    if (mType == Type.Worksheet_Control_Attachments){
                                        PreviewUtil.previewWorkSheetCanDeleteImages(AttachmentUploadActivity.this, images, images.indexOf(uploadInfo),
                                                mTypeFrom, mTaskId, mSourceName, mPresenter.getData(), mHasDeleteControlPermission, mTaskId, mCanDownload, editFileNameParam, mProjectId, mRowId, mWorkSheetId, mControl, mDetailControls);
                                    } else {
                                        PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, uploadInfo);
                                    }
                                } else {
                                    if (mType == Type.Worksheet_Control_Attachments){
                                        PreviewUtil.previewWorkSheetCanDeleteFile(AttachmentUploadActivity.this, RnModelUtil.uploadInfo2File(uploadInfo), mHasDeleteControlPermission, mTaskId, mPresenter.getData().indexOf(uploadInfo), mCanDownload, mPresenter.getData(), editFileNameParam, mProjectId, mRowId, mWorkSheetId);
                                    } else {
                                        PreviewUtil.previewFile(AttachmentUploadActivity.this, mPresenter.uploadInfo2File(uploadInfo));
                                    }
                                }
                            } else {
                                if (FileUtil.isVideo(uploadInfo.originalFileName)) {
                                    images = mPresenter.getUploadImages();
                                    PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, uploadInfo);
                                }
                            }
                        } else {
                            mPresenter.getData().get(position).isSelected = !mPresenter.getData().get(position).isSelected;
                            mUploadAdapter.notifyItemChanged(position);
                            invalidateOptionsMenu();
                        }
                    }
                }

                @Override
                public void showWayDialog() {
                    showSelectWayDialog();
                }
            });
            mRecyclerView.setAdapter(mUploadAdapter);
        } else {       //为预览
            // Read-only mode backed by mPreviewInfos.
            mPreviewAdapter = new AttachmentPreviewAdapter();
            mPreviewAdapter.setOnPreviewAction(new AttachmentPreviewAdapter.OnPreviewAction() {
                @Override
                public void onImagePreview(AttachmentPreviewInfo previewInfo) {
                    // The index is recomputed within the pictures only. For example, tapping the
                    // third row when the first row is a PDF gives index 1.
                    List<AttachmentPreviewInfo> filterImageInfos = RxUtil.filter(mPreviewInfos, new Func1<AttachmentPreviewInfo, Boolean>() {
                        @Override
                        public Boolean call(AttachmentPreviewInfo previewInfo) {
                            return FileUtil.isPicture(previewInfo.getFileName());
                        }
                    });

                    int index = filterImageInfos.indexOf(previewInfo);
                    PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, filterImageInfos, index, mTypeFrom, "", "");
                }

                @Override
                public void onFilePreview(AttachmentPreviewInfo previewInfo) {
                    PreviewUtil.previewFile(AttachmentUploadActivity.this, previewInfo);
                }
            });
            mPreviewAdapter.setPreviewInfos(mPreviewInfos);
            mRecyclerView.setAdapter(mPreviewAdapter);
        }

        // Sets the fab and icon now; switchDeleteMode calls this again when delete mode ends.
        refreshAddAttachmentShow();

        RxViewUtil.clicks(mFabAddFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Outside worksheet controls the full sheet opens; showSelectWayDialog does its
                // own count check.
                if (!mIsWorkSheetUpload()) {
                    showSelectWayDialog();
                    return;
                }
                // Remaining slots are 100 unless the control has a maximum, in which case they
                // come from the maximum and the current item count. Zero stops with a message. In
                // worksheet mode without a control, nothing further happens after this check.
                int canMaxSelectCount = 100;
                if (mControl != null) {
                    if (mControl.isAttachmentHasMaxCount()) {
                        canMaxSelectCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
                    }
                }
                if (canMaxSelectCount == 0) {
                    showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
                    return;
                }
                if (mControl != null) {
                    // mEnumDefault2 picks the capture mode for worksheet controls; 0 opens the
                    // full select sheet.
                    if (mControl.mEnumDefault2 == 0) {
                        showSelectWayDialog();
                    } else if (mControl.mEnumDefault2 == 1) {
                        if (!TextUtils.isEmpty(mControl.strDefault) && mControl.strDefault.length() > 0) {
                            if ('1' == mControl.strDefault.charAt(0)) {
                                requestsCameraPermission();
                            } else {
                                selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                        .setShowChooseKnowledge(false)
                                        .setShowVideoFile(false)
                                        .setShowLocalFile(false)
                                        .setIsNewFirst(mControl.isNewFirst())
                                        .setCurrentFileControl(mControl)
                                        .create();
                                selectFragment.show();
                            }
                        } else {
                            selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                    .setShowChooseKnowledge(false)
                                    .setShowVideoFile(false)
                                    .setShowLocalFile(false)
                                    .setIsNewFirst(mControl.isNewFirst())
                                    .setCurrentFileControl(mControl)
                                    .create();
                            selectFragment.show();
                        }
                    } else if (mControl.mEnumDefault2 == 2) {
                        if (!TextUtils.isEmpty(mControl.strDefault) && mControl.strDefault.length() > 0) {
                            if ('1' == mControl.strDefault.charAt(0)) {
                                requestsToVideoRecord();
                            } else {
                                selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                        .setMaxSelectCount(canMaxSelectCount)
                                        .setShowChooseKnowledge(false)
                                        .setShowVideoFile(true)
                                        .setShowImageFile(false)
                                        .setShowLocalFile(false)
                                        .setIsNewFirst(mControl.isNewFirst())
                                        .setCurrentFileControl(mControl)
                                        .create();
                                selectFragment.show();
                            }
                        } else {
                            requestsToVideoRecord();
                        }
                    } else if (mControl.mEnumDefault2 == 3) {
                        if (!TextUtils.isEmpty(mControl.strDefault) && mControl.strDefault.length() > 0) {
                            if ('1' == mControl.strDefault.charAt(0)) {
                                selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                        .setShowChooseKnowledge(false)
                                        .setShowVideoFile(false)
                                        .setShowImageFile(false)
                                        .setIsNewFirst(mControl.isNewFirst())
                                        .setShowLocalFile(false)
                                        .setCurrentFileControl(mControl)
                                        .create();
                                selectFragment.show();
                            } else {
                                showSelectWayOnlyLocalDialog();
                            }
                        } else {
                            showSelectWayOnlyLocalDialog();
                        }
                    }
                }
            }
        });

        // Drag sorting needs mUploadAdapter, which exists only in upload mode.
        if (forUpload) {
            initClick();
        }
    }

    private void initClick() {
        // The callback sorts the adapter's list and updateView swaps in each new list. Long-press
        // drag is off, so dragging starts only through the touch helper, and the adapter receives
        // the helper only when the control allows sorting.
        mSortCallback = new DragToSortCallback(mUploadAdapter, (ArrayList) mUploadAdapter.getUploadInfos()) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };

        // Any finished drag marks the order as changed for onBackPressed.
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                mHasFileDraged = true;
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        if (mControl != null && mControl.canAttachmentSort()) mUploadAdapter.setTouchHelper(mItemSortHelper);
    }

    /**
     * 申请拍摄权限
     */
    private void requestsCameraPermission() {
        // On grant, repeats the remaining-count check (default 10 when the control has no maximum)
        // and opens the camera2 screen with this class as origin. That class is what
        // onEventOnlyGetCamera2PicList checks; denial shows the no-permission dialog.
        requestPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            int canMaxSelectCount = 10;
                            if (mControl != null) {
                                if (mControl.isAttachmentHasMaxCount()) {
                                    canMaxSelectCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
                                }
                            }
                            if (canMaxSelectCount == 0) {
                                showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
                                return;
                            }
                            Bundler.camera2RecordActivity(0, AttachmentUploadActivity.class, null, REQUEST_CAMERA)
                                    .mNewFirst(mControl.isNewFirst())
                                    .mCurrentControl(mControl)
                                    .mMaxFileCount(canMaxSelectCount)
                                    .start(AttachmentUploadActivity.this);
                        } else {
                            DeviceUtil.showNoPermissionDialog(AttachmentUploadActivity.this, getString(R.string.need_camera_permission));
                        }
                    }
                });
    }

    /**
     * Request code for the system camera intent, also passed to the camera2 screen.
     */
    private final int REQUEST_CAMERA = 1;

    //拍照,跳转到图片编辑界面
    private void showCameraAction() {
        // Starts only when some app can handle the capture intent. The photo is written to
        // mTmpFile through a Uri with read access granted, and onActivityResult picks it up.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            mTmpFile = FileUtil.createCameraFile(this);
            Uri imageUri = AppOpenUtil.getUriFromFile(this, mTmpFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // RESULT_OK on the camera request sends the temp photo to the image editor with this
            // class as origin. Any other result code, whatever the request, deletes an existing
            // temp file; the outer try swallows errors from both paths.
            if (resultCode == android.app.Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CAMERA:
                        if (mTmpFile != null) {
                            Bundler.iMGEditActivity(Uri.fromFile(mTmpFile), mTmpFile.getAbsolutePath(), null, 10).mClass(getClass()).start(this);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                try {
                    //取消拍照时删除临时图片
                    if (mTmpFile != null && mTmpFile.exists()) {
                        mTmpFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收 camera2 拍摄的结果，按 class 过滤
     *
     * @param eventOnlyGetCamera2PicList 拍摄得到的文件列表
     */
    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList eventOnlyGetCamera2PicList) {
        L.d("附件onEventOnlyGetCamera2PicList,进入");
        // Ignores events meant for other screens.
        if (!eventOnlyGetCamera2PicList.check(getClass(), null)) {
            return;
        }
        L.d("附件onEventOnlyGetCamera2PicList,selectFragment=" + (selectFragment == null));
        // While the select sheet is still showing, the event only closes it, and its pictures are
        // not added here.
        if (null != selectFragment && null != selectFragment.getDialog() && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
            return;
        }
        List<String> piclist = eventOnlyGetCamera2PicList.piclist;
        if (piclist != null && !piclist.isEmpty()) {
            List<ImageFile> list = new ArrayList<>();
            for (String pic : piclist) {
                File pictureSrc = new File(pic);
                final ImageFile imageFile = new ImageFile(pictureSrc);
                // Compression flag inverted: mNeedCompress true gives isOriginFile false.
                imageFile.isOriginFile = !eventOnlyGetCamera2PicList.mNeedCompress;
                // Videos also get isVideo and their length, then the batch goes on as if it had
                // been chosen in the sheet.
                if (FileUtil.isVideo(pic)) {
                    imageFile.isVideo = true;
                    imageFile.duration = (int) FileUtil.getVideoDuration(this, pictureSrc);
                }
                list.add(imageFile);
            }
            SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
            event.imageSelectResultEvent = new ImageSelectResultEvent(list, AttachmentUploadActivity.class, null);
            event.nodeSelectResultEvent = null;
            event.mClass = AttachmentUploadActivity.class;
            event.mId = null;
            onSelectImageAndKnowledgeResult(event);
        }
    }

    /**
     * 拍照结果
     */
    @Subscribe
    public void onEventTakePhoto(EventTakePhoto eventTakePhoto) {
        // The result is rebuilt for AttachmentUploadActivity, so the check in
        // onSelectImageAndKnowledgeResult accepts it.
        if (!eventTakePhoto.mClass.equals(getClass())) {
            return;
        }
        // Wraps mTmpFile as a single image; isOriginFile is false when the control needs
        // compression.
        ImageFile imageFile = new ImageFile(mTmpFile);
        imageFile.isOriginFile = !WorkSheetControlUtils.isControlNeedCompress(mControl);
        List<ImageFile> list = new ArrayList<>();
        list.add(imageFile);
        SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
        event.imageSelectResultEvent = new ImageSelectResultEvent(list, AttachmentUploadActivity.class, null);
        event.nodeSelectResultEvent = null;
        event.mClass = AttachmentUploadActivity.class;
        event.mId = null;
        onSelectImageAndKnowledgeResult(event);
    }

    private void requestsToVideoRecord() {
        // all() folds every permission result into one boolean that is true only when storage,
        // camera and audio are all granted.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread()).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    // Same count check as the camera path (default 10). The camera2 screen then
                    // opens with request code 2.
                    int canMaxSelectCount = 10;
                    if (mControl != null) {
                        if (mControl.isAttachmentHasMaxCount()) {
                            canMaxSelectCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
                        }
                    }
                    if (canMaxSelectCount == 0) {
                        showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
                        return;
                    }
                    Bundler.camera2RecordActivity(0, AttachmentUploadActivity.class, null, 2)
                            .mNewFirst(mControl.isNewFirst())
                            .mMaxFileCount(canMaxSelectCount)
                            .mCurrentControl(mControl)
                            .start(AttachmentUploadActivity.this);
                } else {
                    DeviceUtil.showNoPermissionDialog(AttachmentUploadActivity.this, getString(R.string.need_video_permission));
                }
            }
        });
    }

    private void refreshAddAttachmentShow() {
        // Without a control the fab shows. With a control it shows only when editable, and the add
        // icon follows mEnumDefault2 for modes 0 to 2, while mode 3 keeps the layout's icon.
        if (mControl == null) {
            mFabAddFile.setVisibility(View.VISIBLE);
        } else if (mCanEdit) {
            mFabAddFile.setVisibility(View.VISIBLE);
            if (mControl != null) {
                if (mControl.mEnumDefault2 == 0) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_task_add_a_new_task);
                } else if (mControl.mEnumDefault2 == 1) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_take_photo_src);
                } else if (mControl.mEnumDefault2 == 2) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_video);
                }
            }
        } else {
            mFabAddFile.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every invalidateOptionsMenu, so the menu is cleared first to avoid stacking
        // items. When mCanEdit is false this method adds nothing.
        menu.clear();
        if (mCanEdit) {
            if (mIsDelete) {
                mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
                getMenuInflater().inflate(R.menu.menu_attachment_delete, menu);
                mDeleteMenuItem = menu.findItem(R.id.delete);
                // Delete is enabled only when at least one item is selected.
                mDeleteMenuItem.setEnabled(mPresenter.getSelectedNum() != 0);
            } else {
                mToolbar.setNavigationIcon(R.drawable.btn_back_gray);
                getMenuInflater().inflate(R.menu.menu_attachment, menu);
                mSelectFileMenuItem = menu.findItem(R.id.select_file);
                // Entering delete mode is blocked while any upload is running.
                mSelectFileMenuItem.setEnabled(!isUploading());
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * True as soon as one attachment has status 2; a null list counts as idle.
     */
    private boolean isUploading() {
        List<AttachmentUploadInfo> list = mPresenter.getUploadInfos();
        if (list != null) {
            for (AttachmentUploadInfo uploadInfo : mPresenter.getUploadInfos()) {
                // 2: 上传中
                if (uploadInfo.status == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Opens a confirmation sheet showing the selected count; confirming deletes through the
        // presenter and leaves delete mode.
        if (itemId == R.id.delete) {
            //弹出底部删除确认框
            new DeleteAttachmentBottomSheet(this, mPresenter.getSelectedNum(), new DeleteAttachmentBottomSheet.OnActionCallBack() {
                @Override
                public void delete() {
                    //标记附件有改动
                    mFileChange = true;
                    mPresenter.deleteSelected();
                    switchDeleteMode(false);
                }
            }).show();
        } else if (itemId == R.id.select_file) {
            switchDeleteMode(true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * From an approval, the limits are 10 minus the files and 10 minus the knowledge items already
     * listed, counted separately. For example, 3 files and 2 knowledge items allow 7 more files
     * and 8 more knowledge items. Otherwise both limits are the control's remaining count (100
     * when unlimited), and zero stops with a message.
     */
    private void showSelectWayDialog() {
        int selfUploadFileCount = 0;
        int selfKnowLedgeCount = 0;
        if (isFromApproval && null != mUploadAdapter) {
            for (AttachmentUploadInfo attachmentUploadInfo : mUploadAdapter.getUploadInfos()) {
                if (attachmentUploadInfo.isKnowledge) {
                    selfKnowLedgeCount++;
                } else {
                    selfUploadFileCount++;
                }
            }
        }
        int canMaxSelectCount = 100;
        if (mControl != null) {
            if (mControl.isAttachmentHasMaxCount()) {
                canMaxSelectCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
            }
        }
        if (!isFromApproval && canMaxSelectCount == 0) {
            showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
            return;
        }
        SelectFileV4Fragment.Builder builder = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                .setShowVideoFile(true)
                .setShowLinkFile(mType == Type.Task_Control_Attachments || mType == Type.Task_Attachments)
                .setMaxSelectCount(isFromApproval ? 10 - selfUploadFileCount : canMaxSelectCount)
                .setMaxKnowledgeCount(isFromApproval ? 10 - selfKnowLedgeCount : canMaxSelectCount)
                .setIsFromApproval(isFromApproval)
                .setIsNewFirst(mControl == null || mControl.isNewFirst())
                .setCurrentFileControl(mControl)
                ;
        selectFragment = builder.create();
        selectFragment.show();
    }

    /**
     * Same limits as showSelectWayDialog, but the default is 10 instead of 100, and the sheet
     * hides the knowledge and local-file sources.
     */
    private void showSelectWayOnlyLocalDialog() {
        int selfUploadFileCount = 0;
        int selfKnowLedgeCount = 0;
        if (isFromApproval && null != mUploadAdapter) {
            for (AttachmentUploadInfo attachmentUploadInfo : mUploadAdapter.getUploadInfos()) {
                if (attachmentUploadInfo.isKnowledge) {
                    selfKnowLedgeCount++;
                } else {
                    selfUploadFileCount++;
                }
            }
        }
        int canMaxSelectCount = 10;
        if (mControl != null) {
            if (mControl.isAttachmentHasMaxCount()) {
                canMaxSelectCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
            }
        }
        if (!isFromApproval && canMaxSelectCount == 0) {
            showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
            return;
        }
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                .setShowVideoFile(true)
                .setShowLinkFile(mType == Type.Task_Control_Attachments || mType == Type.Task_Attachments)
                .setMaxSelectCount(isFromApproval ? 10 - selfUploadFileCount : canMaxSelectCount)
                .setMaxKnowledgeCount(isFromApproval ? 10 - selfKnowLedgeCount : canMaxSelectCount)
                .setIsFromApproval(isFromApproval)
                .setShowChooseKnowledge(false)
                .setShowLocalFile(false)
                .create();
        selectFragment.show();
    }

    private void switchDeleteMode(boolean isDelete) {
        // Entering hides the fab. Leaving clears every selection, redraws the list and restores
        // the fab through refreshAddAttachmentShow. The menu is rebuilt in both cases.
        mIsDelete = isDelete;
        mUploadAdapter.setDeleteMode(isDelete);
        invalidateOptionsMenu();
        if (!isDelete) {
            mPresenter.clearSelected();
            mUploadAdapter.notifyDataSetChanged();
        }
        if (isDelete) {
            if (mFabAddFile.getVisibility() == View.VISIBLE) {
                mFabAddFile.setVisibility(View.GONE);
            }
        } else {
            refreshAddAttachmentShow();
        }
    }

    @Override
    protected void initData() {
        // Launch attachments go to the presenter first, so items queued below are added after
        // them.
        if (forUpload) {
            //将传来的附件进行回显
            mPresenter.init(mUploadedList, mControlId, mTaskId, newFileName);
        }
        //处理传来的本地文件
        if (selectImageFiles != null && selectImageFiles.size() > 0) {
            // Launch images pass check false, so a newFileName given at launch is kept and no
            // rename rule applies.
            uploadImage(selectImageFiles, false);
        }
        //处理传来的本地知识
        if (selectNodeList != null && selectNodeList.size() > 0) {
            uploadKnowledge(selectNodeList);
        }
        if (!TextUtils.isEmpty(localPath)) {
            uploadLocalFile(localPath);
        }
        if (!TextUtils.isEmpty(linkFileLinkUrl) && !TextUtils.isEmpty(linkFileTitle)) {
            uploadLinkFile(linkFileTitle, linkFileLinkUrl);
            // Links are only added, so the list is redrawn explicitly.
            mPresenter.updateView();
        }

        // With mNeedClose on a worksheet control, the screen leaves right after queuing the launch
        // items, through the normal back-press logic.
        if (mNeedClose && mType == Type.Worksheet_Control_Attachments) onbackPressed();
    }

    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent resultEvent) {
        // Ignores other screens and empty paths, and clears any earlier rename. Without a control
        // or rule the file uploads as is; a name that matches uploads at once; otherwise a rename
        // dialog opens with the current name.
        if (!resultEvent.check(AttachmentUploadActivity.class, null)) {
            return;
        }
        if (TextUtils.isEmpty(resultEvent.getSelectedFilePath())) {
            return;
        }
        newFileName = "";
        if (mControl != null && mFilterRegex != null) {
            String fileName = FileUtil.getFileNameWithoutExtension(resultEvent.getSelectedFilePath());
            if (PatternUtils.patternCompile(mFilterRegex.mRegex, fileName)) {
                uploadLocalFile(resultEvent.getSelectedFilePath());
            } else {
                new DialogBuilder(this)
                        .input("", fileName, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                boolean isRegexSuccess = false;
                                if (!TextUtils.isEmpty(input)) {
                                    isRegexSuccess = PatternUtils.patternCompile(mFilterRegex.mRegex, input.toString());
                                }
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(isRegexSuccess);
                                if (!isRegexSuccess) {
                                    SpannableString spannableString = new SpannableString(mFilterRegex.err);
                                    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                                    spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    dialog.setContent(spannableString);
                                } else {
                                    dialog.setContent("");
                                }
                            }
                        }).alwaysCallInputCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The typed name becomes newFileName, which uploadLocalFile
                                // applies as the display name.
                                newFileName = dialog.getInputEditText().getText().toString();
                                uploadLocalFile(resultEvent.getSelectedFilePath());
                            }
                        }).show();
            }
        } else {
            uploadLocalFile(resultEvent.getSelectedFilePath());
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent selectImageAndKnowledgeEvent) {
        L.d("附件 attachmentupac:onSelectImageAndKnowledgeResult");
        // One event can carry images and knowledge nodes together, and each non-null part goes its
        // own way, images with the rename check on.
        if (!selectImageAndKnowledgeEvent.check(AttachmentUploadActivity.class, null)) {
            return;
        }
        if (selectImageAndKnowledgeEvent.imageSelectResultEvent != null &&
                selectImageAndKnowledgeEvent.imageSelectResultEvent.getSelectedImages() != null) {
            uploadImage(selectImageAndKnowledgeEvent.imageSelectResultEvent.getSelectedImages(), true);
        }
        if (selectImageAndKnowledgeEvent.nodeSelectResultEvent != null &&
                selectImageAndKnowledgeEvent.nodeSelectResultEvent.mSelectedNodeList != null) {
            uploadKnowledge(selectImageAndKnowledgeEvent.nodeSelectResultEvent.mSelectedNodeList);
        }
    }

    /**
     * 本地文件的上传
     *
     * @param selectedFilePath 本地文件路径
     */
    private void uploadLocalFile(String selectedFilePath) {
        // Size 0 is rejected with an error before anything is added. Pictures and videos go
        // through generateImageAndVideoBean, and other files get the same fields set here.
        mFileChange = true;
        dismissSelectFragment();
        long fileSize = FileUtil.getFileSize(selectedFilePath);
        if (fileSize == 0) {
            showError(new CustomException(getString(R.string.file_size_is_zero)));
            return;
        }
        AttachmentUploadInfo uploadInfo;
        File file = new File(selectedFilePath);
        if (FileUtil.isVideo(selectedFilePath) || FileUtil.isPicture(selectedFilePath)) {
            uploadInfo = generateImageAndVideoBean(selectedFilePath, (int) FileUtil.getVideoDuration(this, file));
            uploadInfo.thumbnailPath = selectedFilePath;
        } else {
            uploadInfo = new AttachmentUploadInfo(selectedFilePath);
            uploadInfo.thumbnailFullPath = selectedFilePath;
            uploadInfo.filePath = selectedFilePath;
            uploadInfo.originalFileFullPath = selectedFilePath;
            uploadInfo.allowView = true;
            uploadInfo.allowDown = true;
            if (!TextUtils.isEmpty(newFileName)) {
                // newFileName "report" with ext "pdf" gives "report.pdf"; an ext already holding
                // ".pdf" gets no extra dot.
                uploadInfo.originalFileName = newFileName + (uploadInfo.ext.contains(".") ? "" : ".") + uploadInfo.ext;
                uploadInfo.filename = newFileName;
            }
        }
        //检测是否没有剩余空间
        if (!TextUtils.isEmpty(mProjectId)) {
            long size = WorkSheetControlUtils.formaluateAllFileSize(null, selectedFilePath);
            mPresenter.checkSelectFileOver(size, mProjectId, uploadInfo, null);
        } else {
            mPresenter.addAttachment(uploadInfo);
            mPresenter.doUpload();
        }
    }

    @Override
    public void showAttachmentOverDialog(String projectId) {
        //若剩余空间不足，则显示空间不足的弹框
        mPresenter.getCompayAndShowAttachmentDialog(projectId);
    }

    @Override
    public void showAttachmentOverDialogByCompany(Company company) {
        // Called once the presenter has loaded the company for the project.
        WorkSheetControlUtils.showAttachmentOverDialog(company, AttachmentUploadActivity.this);
    }

    @Override
    public void onbackPressed() {
        // View-interface entry that runs the same logic as the back key, for example from
        // initData.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Preview mode just exits. In upload mode, delete mode is left first. While uploads run,
        // worksheet controls exit at once and other types ask to confirm. Once idle, non-task
        // uploads exit. Worksheet controls exit on any change, save the order when only dragged
        // and needSubmintDragApi is set, exit when dragged without it, and finish without posting
        // when nothing happened. Other task uploads save task attachments or the control value
        // through the presenter.
        if (forUpload) {
            if (mIsDelete) {
                switchDeleteMode(false);
            } else {
                if (mPresenter.isUploading()) {
                    if (mType == Type.Worksheet_Control_Attachments){
                        exit();
                    }else {
                        showExistConfirmDialog();
                    }
                } else {
                    if (mIsTaskUpload) {
                        if (mType == Type.Worksheet_Control_Attachments) {
                            if (mFileChange) {
                                exit();
                            } else {
                                if (mHasFileDraged) {
                                    if (needSubmintDragApi) {
                                        mPresenter.changeFileSort(sortAttachmentParam, mControlId);
                                    } else {
                                        exit();
                                    }
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            if (mIsTaskAttachment()) {
                                mPresenter.updateTaskAttachments();
                            } else {
                                mPresenter.updateControlValue();
                            }
                        }

                    } else {
                        exit();
                    }
                }
            }
        } else {
            exit();
        }
    }

    /**
     * 附件拖动排序保存后的结果
     *
     * @param result 是否保存成功
     */
    @Override
    public void sortAttachmentResult(Boolean result) {
        // A successful save posts the attachments with the extra true flag and finishes; a failure
        // calls finishView instead.
        if (result) {
            MDEventBus.getBus().post(new AttachmentUploadEvent(mPresenter.getUploadedAttachments(), mClass, mTaskId,
                    mPresenter.getUpLoadKcFiles(), mControl != null ? mControl.mControlId : ""
                    , true));
            finish();
        } else finishView();
    }

    /**
     * 离开附件上传页面
     */
    private void showExistConfirmDialog() {
        // Only the positive button exits; dismissing the dialog keeps the screen and its running
        // uploads.
        new DialogBuilder(this)
                .content(R.string.file_upload_not_finish)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        exit();
                    }
                }).show();
    }

    private void exit() {
        //将附件结果传回上个页面
        if (forUpload) {
            MDEventBus.getBus().post(new AttachmentUploadEvent(mPresenter.getUploadedAttachments(), mClass, mTaskId, mPresenter.getUpLoadKcFiles(), mControl != null ? mControl.mControlId : ""));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // After unregistering, late bus results no longer reach this instance; the cached picture
        // list is emptied.
        super.onDestroy();
        selectFragment = null;
        MDEventBus.getBus().unregister(this);
        if (images != null) {
            images.clear();
        }
        images = null;
    }

    @Override
    public void updateView(List<AttachmentUploadInfo> list) {
        // The sort callback gets the same list, so drags reorder what is displayed. The menu is
        // rebuilt because upload state may have changed.
        mUploadAdapter.setUploadInfos(list);
        mSortCallback.setArrayList((ArrayList) list);
        invalidateOptionsMenu();
    }

    @Override
    public void doExit() {
        exit();
    }

    @Subscribe
    public void onSelectImagesResult(ImageSelectResultEvent imageSelectResultEvent) {
        // Plain image results go the same way as images inside a combined event.
        if (!imageSelectResultEvent.check(getClass(), null)) {
            return;
        }
        uploadImage(imageSelectResultEvent.getSelectedImages(), true);
    }

    private void uploadImage(List<ImageFile> list, boolean check) {
        // check true marks a fresh user choice: it resets newFileName and turns on the rule, which
        // applies only to a single image. Batches and launch images upload directly.
        if (check) {
            newFileName = "";
        }
        if (check && mControl != null && mFilterRegex != null && list != null && list.size() == 1) {
            String fileName = FileUtil.getFileNameWithoutExtension(list.get(0).name);
            if (PatternUtils.patternCompile(mFilterRegex.mRegex, fileName)) {
                trueUploadimage(list);
            } else {
                newFileName = "";
                new DialogBuilder(this)
                        .input("", fileName, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                boolean isRegexSuccess = false;
                                if (!TextUtils.isEmpty(input)) {
                                    isRegexSuccess = PatternUtils.patternCompile(mFilterRegex.mRegex, input.toString());
                                }
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(isRegexSuccess);
                                if (!isRegexSuccess) {
                                    SpannableString spannableString = new SpannableString(mFilterRegex.err);
                                    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                                    spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    dialog.setContent(spannableString);
                                } else {
                                    dialog.setContent("");
                                }
                            }
                        }).alwaysCallInputCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                newFileName = dialog.getInputEditText().getText().toString();
                                trueUploadimage(list);
                            }
                        }).show();
            }
        } else {
            trueUploadimage(list);
        }
    }

    private void trueUploadimage(List<ImageFile> list) {
        // Every item gets an upload time of now and keeps its selection time, falling back to now
        // when that is 0. All items are added together after one space check on their total size.
        mFileChange = true;
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        for (ImageFile imageFile : list) {
            AttachmentUploadInfo uploadInfo = generateImageAndVideoBean(imageFile.path, imageFile.duration);
            uploadInfo.thumbnailPath = imageFile.path;
            uploadInfo.isOriginFile = imageFile.isOriginFile;
            uploadInfo.uploadTime = System.currentTimeMillis();
            uploadInfo.clickSelectTime = imageFile.clickSelectTime;
            uploadInfo.isTakePhoto = imageFile.isTakePhoto;
            if (uploadInfo.clickSelectTime == 0) {
                uploadInfo.clickSelectTime = System.currentTimeMillis();
            }
            infos.add(uploadInfo);
        }
        //检测是否没有剩余空间
        if (!TextUtils.isEmpty(mProjectId)) {
            long size = WorkSheetControlUtils.formaluateAllFileSizeAttachmentUploadInfo(infos, null);
            mPresenter.checkSelectFileOver(size, mProjectId, null, infos);
        } else {
            mPresenter.addAttachments(infos);
            mPresenter.doUpload();
        }
    }

    private AttachmentUploadInfo generateImageAndVideoBean(String imagePath, long duration) {
        AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(imagePath);
        uploadInfo.thumbnailFullPath = imagePath;
        uploadInfo.filePath = imagePath;
        uploadInfo.originalFileFullPath = imagePath;
        uploadInfo.allowView = true;
        uploadInfo.allowDown = true;
        // duration is a long, so this is integer division: 2500 gives 2, where
        // onEventRecordVideo's / 1000.0 gives 2.5. Renaming works as in uploadLocalFile.
        uploadInfo.duration = duration / 1000;
        if (!TextUtils.isEmpty(newFileName)) {
            uploadInfo.originalFileName = newFileName + (uploadInfo.ext.contains(".") ? "" : ".") + uploadInfo.ext;
            uploadInfo.filename = newFileName;
        }
        return uploadInfo;
    }

    private void uploadVideo(String videoPath, double duration) {
        // Recorded video: isPic is false, the duration is stored as passed and newFileName is not
        // applied. onEventRecordVideo closes the sheet before this runs.
        mFileChange = true;
        AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(videoPath);
        uploadInfo.thumbnailFullPath = videoPath;
        uploadInfo.isPic = false;
        uploadInfo.filePath = videoPath;
        uploadInfo.originalFileFullPath = videoPath;
        uploadInfo.allowView = true;
        uploadInfo.allowDown = true;
        uploadInfo.duration = duration;
        uploadInfo.thumbnailPath = videoPath;
        if (!TextUtils.isEmpty(mProjectId)) {
            long size = WorkSheetControlUtils.formaluateAllFileSizeAttachmentUploadInfo(null, videoPath);
            mPresenter.checkSelectFileOver(size, mProjectId, uploadInfo, null);
        } else {
            mPresenter.addAttachment(uploadInfo);
            mPresenter.doUpload();
        }
    }

    @Subscribe
    public void onKcFileSelectResult(NodeSelectResultEvent nodeSelectResultEvent) {
        if (!nodeSelectResultEvent.check(AttachmentUploadActivity.class, null)) {
            return;
        }
        // Knowledge nodes go through uploadKnowledge.
        uploadKnowledge(nodeSelectResultEvent.mSelectedNodeList);
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd videoRecordEnd) {
        if (!videoRecordEnd.check(getClass(), null)) {
            return;
        }
        dismissSelectFragment();
        // Passes the length divided by 1000.0, for example 2500 becomes 2.5.
        uploadVideo(videoRecordEnd.filePath, videoRecordEnd.duration / 1000.0);
    }

    @Subscribe
    public void onLinkFileEvent(LinkFileEvent linkFileEvent) {
        // There is no class check, so any link event edits this list.
        mFileChange = true;
        // With originLinkUrl, the first item whose viewUrl or originLinkUrl matches takes the new
        // url and title. Otherwise a new link item is added, and either way the list is redrawn
        // without an upload.
        if (!TextUtils.isEmpty(linkFileEvent.originLinkUrl)) {
            for (AttachmentUploadInfo info : mPresenter.getData()) {
                if (TextUtils.equals(info.viewUrl, linkFileEvent.originLinkUrl) || TextUtils.equals(info.originLinkUrl, linkFileEvent.originLinkUrl)) {
                    info.viewUrl = info.originLinkUrl = linkFileEvent.linkUrl;
                    info.filename = info.originalFileName = linkFileEvent.title;
                    info.allowEdit = true;
                    break;
                }
            }
        } else {
            uploadLinkFile(linkFileEvent.title, linkFileEvent.linkUrl);
        }
        mPresenter.updateView();
    }

    private void uploadLinkFile(String title, String linkUrl) {
        // Only adds the item; there is no doUpload call here, and callers redraw through
        // updateView.
        AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(title, linkUrl);
        mPresenter.addAttachment(uploadInfo);
    }

    private void uploadKnowledge(List<Node> nodes) {
        // Each node adds a display item and a knowledge-file entry to the presenter. There is no
        // doUpload call, only a redraw.
        mFileChange = true;
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        for (Node node : nodes) {
            PostDocFromKnowledge postDocFromKnowledge = new PostDocFromKnowledge(node);
            infos.add(WorkSheetControlUtils.getAttachmentUploadInfoByNode(node));
            mPresenter.addKcListFile(postDocFromKnowledge);
        }
        mPresenter.addAttachments(infos);
        mPresenter.updateView();
    }

    private void dismissSelectFragment() {
        // Dismisses only a sheet whose dialog is currently showing.
        if (null != selectFragment && null != selectFragment.getDialog() && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Built once and reused. It cannot be cancelled by back or outside taps, so it stays until
        // hideLoading.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.uploading)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventUploadWorksheetFileResult(EventUploadWorksheetFileResult event) {
        // Events are matched to this screen by row id against mTaskId (null on either side treated
        // as "") and by control id, and paused events are ignored.
        if (event.mRowId == null) {
            event.mRowId = "";
        }
        if (!event.mRowId.equals(mTaskId != null ? mTaskId : "") || !event.mControlId.equals(mControlId)) {
            return;
        }

        if (event.mIsPaus) {
            return;
        }
        invalidateOptionsMenu();
        try {
            mFileChange = true;
            List<AttachmentUploadInfo> list = new ArrayList<>();
            if (event.mUploadInfos != null) {
                for (AttachmentUploadInfo info1 : mUploadAdapter.getUploadInfos()) {
                    for (AttachmentUploadInfo info21 : event.mUploadInfos) {
                        // Matching uses uploadUUID; knowledge items and items without a UUID are
                        // skipped.
                        if (!info1.isKnowledge && !TextUtils.isEmpty(info1.uploadUUID) && info1.uploadUUID.equals(info21.uploadUUID)) {
                            info1.percent = info21.percent;
                            info1.status = info21.status;
                            info1.server = info21.server;
                            info1.size = info21.size;
                            info1.key = info21.key;
                            // Taken photos switch all their paths to the server preview url once
                            // one is known.
                            if (info1.isTakePhoto && !TextUtils.isEmpty(info21.previewUrl)) {
                                info1.originalFileFullPath = info21.previewUrl;
                                info1.thumbnailFullPath = info21.previewUrl;
                                info1.thumbnailPath = info21.previewUrl;
                                info1.filePath = info21.previewUrl;
                            }
                            if (!TextUtils.isEmpty(info1.key)) {
                                // ext is re-derived from the server key.
                                info1.ext = FileUtil.getFileExt(info1.key);
                            }
                        }
                    }
                }
                // The presenter gets the adapter's updated list.
                mPresenter.setUploadWorksheetInfo((ArrayList<AttachmentUploadInfo>) mUploadAdapter.getUploadInfos());
            }
            mUploadAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postUploading() {
        // Tells other screens that this row and control have uploads running.
        MDEventBus.getBus().post(new EventUpdateWorkSheetUploading(mTaskId, mControlId));
    }

    /**
     * Picture list from the presenter, refreshed each time a viewer opens and cleared in
     * onDestroy.
     */
    private List<AttachmentUploadInfo> images;

    /**
     * 预览页删除附件后，同步删除本页对应的附件
     *
     * @param eventUpdateWorkSheetImagePreviewDelete 删除事件
     */
    @Subscribe
    public void onEventUpdateWorkSheetImagePreviewDelete(EventUpdateWorkSheetImagePreviewDelete eventUpdateWorkSheetImagePreviewDelete) {
        // Reacts only to events for this task id. The deleted item is found with indexOf (equals)
        // in the presenter list, marked selected and removed through deleteSelected.
        if (!eventUpdateWorkSheetImagePreviewDelete.eventBusId.equals(mTaskId)) {
            return;
        }
        try {
            ArrayList<AttachmentUploadInfo> uploadInfos = (ArrayList<AttachmentUploadInfo>) WeakDataHolder.getInstance().getData("preview_all_files");
            ArrayList<AttachmentUploadInfo> arrayList = (ArrayList<AttachmentUploadInfo>) mPresenter.getData();
            L.d("");
            if (eventUpdateWorkSheetImagePreviewDelete.mDeleteInfo != null) {
                mFileChange = true;
                if (arrayList.indexOf(eventUpdateWorkSheetImagePreviewDelete.mDeleteInfo) >= 0) {
                    eventUpdateWorkSheetImagePreviewDelete.mDeleteInfo.isSelected = true;
                    mFileChange = true;
                    mPresenter.deleteSelected();
                }
                mUploadAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventUpdateWorkSheetFileChangeName(EventUpdateWorkSheetFileChangeName eventUpdateWorkSheetFileChangeName) {
        // Copies the new original file name onto the equal item in the presenter list, then
        // redraws; mDeleteInfo carries the renamed item.
        if (!eventUpdateWorkSheetFileChangeName.eventBusId.equals(mTaskId)) {
            return;
        }
        try {
            ArrayList<AttachmentUploadInfo> uploadInfos = (ArrayList<AttachmentUploadInfo>) WeakDataHolder.getInstance().getData("preview_all_files");
            ArrayList<AttachmentUploadInfo> arrayList = (ArrayList<AttachmentUploadInfo>) mPresenter.getData();
            L.d("");
            if (eventUpdateWorkSheetFileChangeName.mDeleteInfo != null) {
                int index = arrayList.indexOf(eventUpdateWorkSheetFileChangeName.mDeleteInfo);
                mFileChange = true;
                if (index >= 0) {
                    arrayList.get(index).originalFileName = eventUpdateWorkSheetFileChangeName.mDeleteInfo.originalFileName;
                    mFileChange = true;
                }
                mUploadAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean mIsWorkSheetUpload() {
        // True only for worksheet-control attachments; it gates the fab's per-control modes.
        return mType == Type.Worksheet_Control_Attachments;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    @Override
    public String getControlId() {
        return mControlId;
    }

    @Override
    public FileUploadGroupParam getFileUploadGroupParam() {
        return fileUploadGroupParam;
    }

    @Override
    public String getTaskID() {
        return mTaskId;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public boolean isNeedClose() {
        return mNeedClose;
    }

    @Override
    public boolean mIsTaskUpload() {
        return mIsTaskUpload;
    }

    @Override
    public boolean mIsTaskAttachment() {
        // True only for Task_Attachments; on back press it chooses updateTaskAttachments over
        // updateControlValue.
        return mType == Type.Task_Attachments;
    }

}
