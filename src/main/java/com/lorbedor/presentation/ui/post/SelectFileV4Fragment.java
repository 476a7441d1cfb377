/*
 * Shows a bottom-sheet dialog where the user picks gallery images and videos, recently used
 * knowledge nodes or a local file, and reports the choice on the event bus. Builder copies options
 * into the fragment before it is shown. setView and initData then build two horizontal lists,
 * request storage permission and start the image loader, which chains into the video loader, while
 * the presenter fills the node list through renderList. Picks are kept in resultImageList and
 * resultNodes, and changes to them emit the shared pair through changeObservable to refresh the
 * Done label. setDoneEvent posts one combined result and dismisses; onDismiss posts a cancel event
 * when Done was not pressed and deletes edited copies that were not picked.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectOriginEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.post.adapter.SelectImageAdapter;
import com.lorbedor.presentation.ui.post.adapter.SelectKnowledgeAdapter;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.event.EventEditImage;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Implements the recent-file view so that the injected presenter can hand nodes back through
 * renderList.
 */
public class SelectFileV4Fragment extends BaseV4DialogFragment implements IKCRecentUsedFileView {
    /**
     * Default selection cap; Builder.create also uses it in place of any non-positive count.
     */
    public static final int MAX_SELECT_COUNT = 100;
    TextView tvCamera;
    RecyclerView recyclerViewCamera;
    TextView tvKnowledgeFile;
    RecyclerView recyclerViewKnowledge;
    LinearLayout layoutKnowledgeEmpty;
    LinearLayout layoutKnowledge;
    TextView tvChooseFile;
    TextView tvDone;
    TextView tvChooseKnowledgeFile;
    AppCompatCheckBox mRbOriginPic;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Injected by initInjector, returned from bindPresenter, and asked for recent files in
     * initData when the knowledge list is shown.
     */
    @Inject
    IKCRecentUsedFilePresenter mPresenter;

    /**
     * Together with mClass, identifies this picker instance: incoming events are filtered with
     * check(mClass, mSourceId), and outgoing events carry both values.
     */
    private String mSourceId;
    /**
     * Camera output file made by showCameraAction; onActivityResult deletes it when the capture
     * result is not OK.
     */
    private File mTmpFile;
    private Class mClass;
    /**
     * Request codes that onActivityResult switches on: camera capture and system file pick.
     */
    private final int REQUEST_CAMERA = 0x001;
    private final int RESULT_FILE = 0x002;
    private Uri imageUri;

    private SelectImageAdapter selectImageAdapter;
    private SelectKnowledgeAdapter selectKnowledgeAdapter;

    /**
     * Columns are read by position in the image loader: index 0 path, 1 display name, 2
     * modification date (also the sort key), 3 size.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID,
    };
    /**
     * The video loader queries all columns, so this array only names which ones to read. Indices
     * 0–3 are read as for images, and 5–7 (duration, width, height) are read inside their own try.
     */
    private final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT
    };

    public static final float SELECTED_SCALE = 0.8f;
    public static final float UNSELECTED_SCALE = 1f;
    /**
     * Payload passed to notifyItemChanged so the adapters can rebind only the selection state of a
     * row.
     */
    public static final String SELECTION_PAYLOAD = "selection";
    //是否在更多选项中显示链接文件
    private boolean showLinkFile = false;
    /**
     * Lowered to 1 in setView when a filter regex applies. At a limit of 1, reaching the cap
     * replaces the current pick instead of showing the max-choose toast.
     */
    private int maxSelectCount = MAX_SELECT_COUNT;
    /**
     * Cap for knowledge nodes, used only when isFromApproval is set; otherwise nodes share
     * maxSelectCount with images.
     */
    private int maxKnowledgeCount;
    /**
     * Holds the same two list objects as resultImageList and resultNodes, so emitting it always
     * reflects their current contents. Nulled in onDestroy.
     */
    private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;
    private boolean showImageFile = true;
    private boolean showChooseKnowledge = true;
    private boolean showVideoFile = true;
    private boolean showLocalFile = true;
    private boolean isFromApproval = false;
    private boolean mIsH5TakePhoto = false;
    private boolean isOcr = false;
    private boolean isNewFirst;


    /**
     * Images and videos the user has picked, in pick order. setDoneEvent sends this list, and it
     * is cleared on cancel.
     */
    private ArrayList<ImageFile> resultImageList = new ArrayList<>();
    /**
     * Rows shown by selectImageAdapter, rebuilt by updateData. A row's adapter position is its
     * index plus 2 when both images and videos are shown, and plus 1 otherwise, because of the
     * leading capture cells.
     */
    private ArrayList<ImageFile> imageFiles = new ArrayList<>();
    /**
     * Last successful image loader result, kept apart from videos so updateData can merge the two
     * according to the show flags.
     */
    private ArrayList<ImageFile> onlyImageFiles = new ArrayList<>();
    /**
     * Last successful video loader result.
     */
    private ArrayList<ImageFile> onlyImageVideoFiles = new ArrayList<>();
    /**
     * Recent nodes shown by selectKnowledgeAdapter; renderList replaces their contents.
     */
    private ArrayList<Node> nodes = new ArrayList<>();
    /**
     * Nodes the user has picked; setDoneEvent sends them.
     */
    private ArrayList<Node> resultNodes = new ArrayList<>();
    /**
     * Passed to the adapter constructor; the permission callback later updates the adapter
     * directly through setHasPermission.
     */
    private boolean hasExternalPermission = false;
    //图片选择和知识文件选择一起监控事件
    private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();

    /**
     * Used by the no-argument show; set only by Builder.create.
     */
    private FragmentManager fragmentManager;
    private WorksheetTemplateControl mCurrentFileControl;
    private boolean mIsSelectOcrControl; //是选择ocr控件
    /**
     * Loaded in setView from WeakDataHolder; its regex filters the knowledge adapter, and its
     * presence limits selection to one file.
     */
    private WorkSheetControlTextRegex mFilterRegex;
    private String mWorkSheetId;
    private WorksheetTemplateControl mOcrControl;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_knowledgefile;
    }

    /**
     * Reads the filter regex keyed by "FILTER_REGEX" plus the current control id. A missing entry
     * or a failed cast leaves mFilterRegex null. initView and initViewClick need the bound views.
     */
    @Override
    protected void setView() {
        if (mCurrentFileControl != null) {
            try {
                Object dataJson = WeakDataHolder.getInstance().getData("FILTER_REGEX" + mCurrentFileControl.mControlId);
                mFilterRegex = (WorkSheetControlTextRegex) dataJson;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //业务特殊处理
        if (mCurrentFileControl != null && mFilterRegex != null) {
            // With a regex on the current file control, only one file may be chosen, which puts
            // the limit handlers into replace mode.
            maxSelectCount = 1;
        }
        initView();
        initViewClick();
    }

    /**
     * A result other than OK deletes the pending camera file. An OK camera result opens the image
     * editor on that file, and an OK file pick goes to sendLocalFile. Every exception is caught
     * and printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CAMERA: {
                        if (mTmpFile != null) {
                            // getClass() is passed as the class tag, which matches the check in
                            // onEventTakePhoto.
                            Bundler
                                    .iMGEditActivity(Uri.fromFile(mTmpFile), mTmpFile.getAbsolutePath(), null, 10)
                                    .misOcr(isOcr)
                                    .mClass(getClass())
                                    .start(getActivity());
                        }
                        break;
                    }
                    case RESULT_FILE: {
                        sendLocalFile(data);
                        break;
                    }
                }
            } else {
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto event) {
        if (event.mClass.equals(getClass())) {
            ImageFile imageFile = new ImageFile(mTmpFile);
            resultImageList.add(imageFile);
            if (resultImageList.isEmpty()) {
                mRbOriginPic.setChecked(true);
            }
            setDoneEvent();
        }
    }

    @Subscribe(priority = 30, threadMode = ThreadMode.POSTING)
    public void onEventOnlyGetCamera2PicList(final EventOnlyGetCamera2PicList event) {
        if (event.check(mClass, mSourceId)) {
            try {
                if (mClass.equals(AttachmentUploadActivity.class)) {
                    dismiss();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<ImageFile> captured = new ArrayList<>();
                    if (event.piclist != null && event.piclist.size() > 0) {
                        for (String path : event.piclist) {
                            File file = new File(path);
                            ImageFile imageFile = new ImageFile(file);
                            if (FileUtil.isVideo(path)) {
                                imageFile.isVideo = true;
                                imageFile.duration = (int) FileUtil.getVideoDuration(getActivity(), file);
                                int rotation = FileUtil.getVideoRotation(getActivity(), file);
                                // A rotated recording stores swapped dimensions. For example, a
                                // 1920x1080 clip with rotation 90 gets width 1080 and height 1920,
                                // which describes the displayed orientation.
                                if (rotation == 90 || rotation == 270) {
                                    imageFile.width = FileUtil.getVideoHeight(getActivity(), file);
                                    imageFile.height = FileUtil.getVideoWidth(getActivity(), file);
                                } else {
                                    imageFile.width = FileUtil.getVideoWidth(getActivity(), file);
                                    imageFile.height = FileUtil.getVideoHeight(getActivity(), file);
                                }
                            }
                            imageFile.isTakePhoto = true;
                            captured.add(imageFile);
                        }
                    }
                    // Posting through a view runs the list update on the main thread. If the view
                    // was already unbound, the captured files are dropped.
                    if (recyclerViewCamera != null) {
                        recyclerViewCamera.post(new Runnable() {
                            @Override
                            public void run() {
                                resultImageList.addAll(captured);
                                if (resultImageList.isEmpty()) {
                                    mRbOriginPic.setChecked(true);
                                }
                                setDoneEvent();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Subscribe
    public void eventImageSelect(ImageSelectEvent event) {
        if (event.select) {
            resultImageList.add(event.mImageFile);
        } else {
            resultImageList.remove(event.mImageFile);
        }
        ObservableData();

        int position = 0;
        for (ImageFile imageFile : imageFiles) {
            if (TextUtils.equals(imageFile.path, event.mImageFile.path)) {
                imageFile.click = !imageFile.click;
                // Converts the list index to an adapter position: index 0 becomes position 2 when
                // both media types are shown, and position 1 otherwise.
                int offset = 1;
                if (showImageFile && showVideoFile) {
                    offset = 2;
                }
                selectImageAdapter.notifyItemChanged(position + offset, SelectFileV4Fragment.SELECTION_PAYLOAD);
                break;
            }
            position++;
        }
    }

    @Subscribe
    public void onImageSelectOriginEvent(ImageSelectOriginEvent event) {
        if (event.check(mClass, mSourceId)) {
            mRbOriginPic.setChecked(event.mOrigin);
        }
    }

    /**
     * Turns the picked Uri into a file path and posts it with this instance's tags. Only OCR
     * selection closes the dialog here.
     */
    private void sendLocalFile(Intent data) {
        Uri uri = data.getData();
        String realPathFromURI = IntentUtils.getRealPathFromURIAndroidQ(getActivity(), uri);
        L.d("文件选择回调:" + realPathFromURI);
        FileSelectResultEvent eventBusEvent = new FileSelectResultEvent(realPathFromURI, mClass, mSourceId);
        eventBusEvent.mIsOcrControl = mIsSelectOcrControl;
        MDEventBus.getBus().post(eventBusEvent);
        if (mIsSelectOcrControl) {
            dismissAllowingStateLoss();
        }
    }


    @Override
    protected void initData() {
        if (changeObservable == null) {
            changeObservable = PublishSubject.create();
        }
        // pair refers to the lists themselves, so the clear calls that follow also empty what pair
        // holds.
        pair = new Pair<>(resultImageList, resultNodes);
        resultImageList.clear();
        resultNodes.clear();
        ObservableData();
        selectImageAdapter = new SelectImageAdapter(getContext(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
        recyclerViewCamera.setAdapter(selectImageAdapter);
        selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
            @Override
            public void cameraClick() {
                // Counts images and nodes together outside approval. When the cap is reached and
                // the cap is 1, the existing pick is dropped and capture goes ahead. For example,
                // with max 1 and one image picked: 1 >= 1, resetSelectFile removes it, and the
                // camera opens. Any other cap shows a toast and stops.
                if (getSelectFileSize(0) >= maxSelectCount) {
                    int singleMode = 1;
                    if (maxSelectCount == singleMode) {
                        resetSelectFile(singleMode);
                    } else {
                        toast(R.string.max_choose);
                        return;
                    }
                }
                requestsCameraPermission();
            }

            @Override
            public void videoClick() {
                // Same limit rule as capture, but the count uses type 1, so in approval mode only
                // images count.
                if (getSelectFileSize(1) >= maxSelectCount) {
                    int singleMode = 1;
                    if (maxSelectCount == singleMode) {
                        resetSelectFile(singleMode);
                    } else {
                        toast(R.string.max_choose);
                        return;
                    }
                }
                requestsToVideoRecord();
            }

            @Override
            public void requestPermissionClick() {
                requestExternalPermission();
            }

            @Override
            public void imageClick(View v, int position) {
                // Removes the leading capture cells: with both media types shown, position 2 is
                // imageFiles[0].
                ImageFile file = imageFiles.get(position - (showImageFile && showVideoFile ? 2 : 1));
                if (resultImageList.contains(file)) {
                    resultImageList.remove(file);
                    ObservableData();
                } else {
                    // Type 1 count: in approval mode, nodes do not block image picks.
                    if (getSelectFileSize(1) >= maxSelectCount) {
                        int singleMode = 1;
                        if (maxSelectCount == singleMode) {
                            resetSelectFile(singleMode);
                        } else {
                            toast(R.string.max_choose);
                            return;
                        }
                    }
                    file.clickSelectTime = new Date().getTime();
                    resultImageList.add(file);
                    ObservableData();
                }
                // The row's flag flips after the list changes, and only the selection payload is
                // refreshed.
                file.click = !file.click;
                selectImageAdapter.notifyItemChanged(position, SELECTION_PAYLOAD);
            }
        });
        // Called after the adapter exists, because the permission callback uses
        // selectImageAdapter.
        requestExternalPermission();
        if (!showChooseKnowledge) {
            tvKnowledgeFile.setVisibility(View.GONE);
            layoutKnowledge.setVisibility(View.GONE);
        } else {
            String regex = "";
            // Without a filter, an empty regex is passed to the adapter.
            if (mFilterRegex != null) regex = mFilterRegex.mRegex;
            selectKnowledgeAdapter = new SelectKnowledgeAdapter(getContext(), nodes, regex);
            selectKnowledgeAdapter.setIsOcrControl(mIsSelectOcrControl);
            selectKnowledgeAdapter.setOcrControl(mIsSelectOcrControl ? mOcrControl : null);
            recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);
            selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {
                @Override
                public void onClick(Node node) {
                    if (resultNodes.contains(node)) {
                        resultNodes.remove(node);
                        ObservableData();
                    } else {
                        // In approval mode the cap is maxKnowledgeCount and only nodes count;
                        // otherwise maxSelectCount covers images and nodes together.
                        if (getSelectFileSize(2) >= (isFromApproval ? maxKnowledgeCount : maxSelectCount)) {
                            int singleMode = 1;
                            if ((isFromApproval ? maxKnowledgeCount : maxSelectCount) == singleMode) {
                                // Outside approval, resetSelectFile ignores the mode and removes a
                                // picked image first if any exists. For example, with max 1 and
                                // one image picked, tapping a node removes the image and then adds
                                // the node.
                                resetSelectFile(2);
                            } else {
                                toast(R.string.max_choose);
                                return;
                            }
                        }
                        node.clickSelectTime = new Date().getTime();
                        resultNodes.add(node);
                        ObservableData();
                    }
                    node.isSelected = !node.isSelected;
                    // The row is found with indexOf, so it relies on Node equality, not id.
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                }

                @Override
                public void onAction(Node node) {
                }
            });
            // The result arrives later through renderList.
            mPresenter.getRecentFiles();
        }
        // The Done count always uses type 0, so it covers images and nodes even in approval mode.
        // For example, 2 images and 1 node show 完成(3); zero disables the button at half alpha.
        changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
            @Override
            public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> stringListPair) {
                int num = getSelectFileSize(0);
                if (num > 0) {
                    tvDone.setClickable(true);
                    tvDone.setAlpha(1.0f);
                    tvDone.setText("完成(" + num + ")");
                } else {
                    tvDone.setText("完成");
                    tvDone.setClickable(false);
                    tvDone.setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * Removes at most one pick, the first found in display order. Outside approval, mode is
     * ignored: a picked image goes first, and a node only when no image is picked. In approval
     * mode, mode 1 removes an image and mode 2 removes a node. The loops break at once, so only
     * one row is refreshed.
     */
    private void resetSelectFile(int mode) {
        //非审批进入移除
        if (!isFromApproval) {
            if (resultImageList.size() > 0) {
                for (ImageFile file : imageFiles) {
                    if (file.click) {
                        resultImageList.remove(file);
                        ObservableData();
                        file.click = false;
                        selectImageAdapter.notifyItemChanged(imageFiles.indexOf(file) + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
                        break;
                    }
                }
            } else {
                for (Node node : nodes) {
                    if (node.isSelected) {
                        resultNodes.remove(node);
                        ObservableData();
                        node.isSelected = false;
                        selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                        break;
                    }
                }
            }
        } else {//从审批进入移除
            if (mode == 1) {//选择的图片项
                if (resultImageList.size() > 0) {
                    for (ImageFile file : imageFiles) {
                        if (file.click) {
                            resultImageList.remove(file);
                            ObservableData();
                            file.click = false;
                            selectImageAdapter.notifyItemChanged(imageFiles.indexOf(file) + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
                            break;
                        }
                    }
                }
            } else if (mode == 2) {
                for (Node node : nodes) {
                    if (node.isSelected) {
                        resultNodes.remove(node);
                        ObservableData();
                        node.isSelected = false;
                        selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Emits the shared pair to the Done-label subscriber. Any exception is caught, including the
     * one from the subject being null after onDestroy.
     */
    private void ObservableData() {
        try {
            changeObservable.onNext(pair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.AnimBottom;//设置窗口内动画
        return dialog;
    }

    /**
     * 0表示两种；1表示图片；2表示文件
     */
    private int getSelectFileSize(int typeRes) {
        int res;
        if (!isFromApproval) {
            res = resultImageList.size() + resultNodes.size();
        } else {
            if (typeRes == 1) {
                res = resultImageList.size();
            } else if (typeRes == 2) {
                res = resultNodes.size();
            } else {
                res = resultImageList.size() + resultNodes.size();
            }
        }
        return res;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Summary: 显示
     */
    public void show() {
        show(fragmentManager, "SelectFileV4Fragment");
    }

    /**
     * Summary: 显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Summary: 销毁业务点击
     */
    @Override
    public void dismiss() {
        isDoneClick = true;
        dismissAllowingStateLoss();
    }

    /**
     * Both lists scroll horizontally. Hiding the local-file entry uses INVISIBLE, so it keeps its
     * layout space.
     */
    private void initView() {
        recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (!showLocalFile) {
            tvChooseFile.setVisibility(View.INVISIBLE);
        } else {
            if (showLinkFile) {
                tvChooseFile.setText(getString(R.string.more_file_add));
            }
        }
    }

    private void toast(int resId) {
        util().toastor().showToast(resId);
    }


    private void initViewClick() {
        RxViewUtil.clicks(tvCamera).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Nothing opens when neither images nor videos are allowed.
                if (!showImageFile && !showVideoFile) return;
                // Maps edited picks back to their original paths before handing them to the
                // selector, the reverse of what updateData does.
                for (ImageFile file : resultImageList) {
                    for (PreviewImage image : mOldImages) {
                        if (file.path.equals(image.editedPath)) {
                            file.path = image.getFilePath();
                        }
                    }
                }
                // Opens the full image selector with the current picks, limit, edit history and
                // origin setting, tagged so that its result events come back to this instance.
                Bundler
                        .imageSelectorActivity(false, maxSelectCount, false, mClass, mSourceId)
                        .mHasVideoFile(showVideoFile)
                        .mHasImageFile(showImageFile)
                        .mShowTakeVideo(true)
                        .mSelectedPicPathList(resultImageList)
                        .mOldImages(mOldImages)
                        .mIsOcr(isOcr)
                        .mOrigin(mRbOriginPic.isChecked())
                        .mIsSelectOcrControl(mIsSelectOcrControl)
                        .mDisableOrginCheckCompress(WorkSheetControlUtils.isControlNeedCompress(mCurrentFileControl))
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvChooseFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showOtherFileDialog(showLinkFile);
            }
        });

        RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvDone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setDoneEvent();
            }
        });

        // skip(1) ignores the state that checkedChanges emits on subscribe. Later changes are
        // saved and applied to every current pick.
        RxCompoundButton.checkedChanges(mRbOriginPic)
                .skip(1)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        util().preferenceManager().uPut("select_ori_image", aBoolean);
                        Iterator<ImageFile> it = resultImageList.iterator();
                        while (it.hasNext()) {
                            ImageFile next = it.next();
                            next.isOriginFile = aBoolean;
                        }
                    }
                });
        // The subscriber is already attached, so a change made here is also written back to the
        // preference and the picks.
        boolean result = util().preferenceManager().uGet("select_ori_image", false);
        mRbOriginPic.setChecked(result);
        // Controls that need compression force the checkbox off and lock it.
        if (WorkSheetControlUtils.isControlNeedCompress(mCurrentFileControl)) {
            mRbOriginPic.setChecked(false);
            mRbOriginPic.setEnabled(false);
        }
    }

    /**
     * 展示其他选择类型dialog
     */
    private void showOtherFileDialog(boolean showLinkFile) {
        if (showLinkFile) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .items(showLinkFile ? R.array.more_file_add_link : R.array.more_file_add)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            switch (position) {
                                case 0:
                                    startIntentSelectFile();
                                    break;
                                case 1:
                                    Bundler.linkFileActivity(mClass, mSourceId).start(getContext());
                                    dismiss();
                                    break;
                            }
                        }
                    })
                    .build();
            materialDialog.show();
        } else {
            this.startIntentSelectFile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Requests any openable content type. When no app can handle it, a toast is shown instead of
     * crashing; the result comes back under RESULT_FILE.
     */
    private void startIntentSelectFile() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("*/*");
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        getAlbum.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        try {
            startActivityForResult(getAlbum, RESULT_FILE);
        } catch (ActivityNotFoundException e) {
            Toastor.showToast(getActivity(), R.string.no_file_selector);
        }
    }

    /**
     * For OCR selection, only picture extensions are allowed, plus pdf when the OCR control's
     * mEnumDefault is 3. Outside OCR the list stays null.
     */
    private void openLocalFileSelect() {
        ArrayList<String> suffixFilters = null;
        if (mIsSelectOcrControl) {
            if (mOcrControl != null && mOcrControl.mEnumDefault == 3) {
                suffixFilters = new ArrayList(FileUtil.getPictureExtList());
                suffixFilters.add("pdf");
            } else {
                suffixFilters = new ArrayList(FileUtil.getPictureExtList());
            }
        }
        Bundler.fileSelectActivity(suffixFilters, mClass, mSourceId)
                .mOcrControl(mOcrControl)
                .start(getActivity());
    }

    /**
     * Stamps the origin setting on every pick, wraps the image and node results in one event
     * tagged with mClass and mSourceId, posts it and closes. The lists are passed by reference,
     * not copied.
     */
    private void setDoneEvent() {
        //send result event.
        SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
        for (ImageFile imageFile : resultImageList) {
            imageFile.isOriginFile = mRbOriginPic.isChecked();
        }
        ImageSelectResultEvent eventImage = new ImageSelectResultEvent(resultImageList, mClass, mSourceId, isOcr);
        NodeSelectResultEvent eventNode = new NodeSelectResultEvent();
        eventNode.mSelectedNodeList = resultNodes;
        eventNode.mClass = mClass;
        eventNode.mId = mSourceId;
        event.imageSelectResultEvent = eventImage;
        event.nodeSelectResultEvent = eventNode;
        event.mClass = mClass;
        event.mId = mSourceId;
        event.isOcr = isOcr;
        event.isOcrControl = mIsSelectOcrControl;
        MDEventBus.getBus().post(event);
        L.d("附件v4:send：SelectKnowledgeAndImageEvent");
        isDoneClick = true;
        dismiss();
    }


    @Subscribe
    public void onImageSelectResultEvent(ImageSelectResultEvent event) {
        if (event.check(mClass, mSourceId)) {
            dismiss();
        }
    }

    /**
     * On grant, clears the rows and starts loader 0 (images) or 2 (videos). When both are shown,
     * only the image loader starts, and its callback chains the video loader. When neither is
     * shown, nothing loads. On denial, the adapter is told and a toast asks for permission.
     */
    private void requestExternalPermission() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            selectImageAdapter.setHasPermission(true);
                            imageFiles.clear();
                            // Start time for the load-duration logs.
                            mStartTime = new Date().getTime();
                            L.d("加载开始：" + mStartTime);
                            if ((showImageFile && !showVideoFile)) {
                                if (getActivity() != null) {
                                    LoaderManager.getInstance(SelectFileV4Fragment.this).restartLoader(0, null, mImageLoaderCallback);
                                }
                            } else if (!showImageFile && showVideoFile) {
                                if (getActivity() != null) {
                                    LoaderManager.getInstance(SelectFileV4Fragment.this).restartLoader(2, null, mVideoLoaderCallback);
                                }
                            } else if (showImageFile && showVideoFile) {
                                if (getActivity() != null) {
                                    LoaderManager.getInstance(SelectFileV4Fragment.this).restartLoader(0, null, mImageLoaderCallback);
                                }
                            }
                        } else {
                            selectImageAdapter.setHasPermission(false);
                            toast(R.string.please_grant_permission);
                        }
                    }
                });
    }


    /**
     * Uses the same cap choice as a node tap: maxKnowledgeCount in approval mode, maxSelectCount
     * otherwise.
     */
    private void goToKnowledgeFile() {
        Bundler.selectFileActivity(isFromApproval ? maxKnowledgeCount : maxSelectCount)
                .mClass(mClass)
                .mId(mSourceId)
                .mOcrControl(mOcrControl)
                .start(getActivity());
    }


    /**
     * Launches the capture screen. In OCR mode it passes type 6 with the full limit and closes
     * this dialog. Otherwise it passes type 1 with the remaining room. For example, with max 9, 2
     * images and 1 node outside approval, the type 1 count is 3, so 6 are allowed.
     */
    private void requestsCameraPermission() {
        if (mIsSelectOcrControl) {
            Bundler.camera2RecordActivity(0, mClass, mSourceId, 6)
                    .mMaxFileCount(maxSelectCount)
                    .mCurrentControl(mOcrControl)
                    .mWorkSheetId(mWorkSheetId)
                    .mIsOrginChecked(mRbOriginPic.isChecked())
                    .start(getActivity());
            dismiss();
        } else {
            Bundler.camera2RecordActivity(0, mClass, mSourceId, 1)
                    .mNewFirst(isNewFirst)
                    .mMaxFileCount(maxSelectCount - getSelectFileSize(1))
                    .mCurrentControl(mCurrentFileControl)
                    .mIsOrginChecked(mRbOriginPic.isChecked())
                    .start(getActivity());
        }
        // When the host is the attachment-upload screen, this dialog closes once capture starts.
        try {
            if (AttachmentUploadActivity.class.equals(mClass))
                dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyPermissionBackground(boolean permission) {
        getRootView().setVisibility(permission ? View.GONE : View.VISIBLE);
    }


    /**
     * Starts video capture as type 2, with the same remaining-room count as photo capture.
     */
    private void requestsToVideoRecord() {
        Bundler.camera2RecordActivity(0, mClass, mSourceId, 2)
                .mNewFirst(isNewFirst)
                .mMaxFileCount(maxSelectCount - getSelectFileSize(1))
                .mIsOrginChecked(mRbOriginPic.isChecked())
                .start(getActivity());
    }


    /**
     * Before Android N the file Uri is passed as the output. From N on, a MediaStore row is
     * inserted with the file path, and the returned content Uri is used. The result is handled
     * under REQUEST_CAMERA.
     */
    private void showCameraAction() {
        //如果有相机
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (openCameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            mTmpFile = FileUtil.createCameraFile(getActivity());

            imageUri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);

            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                Uri go = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                imageUri = go;

                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }

            startActivityForResult(openCameraIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Replaces the shown nodes and marks those whose node_id matches a picked node, since fresh
     * objects do not carry the old flag. A null or empty list shows the empty layout. Both paths
     * emit the pair.
     */
    @Override
    public void renderList(List<Node> nodeList) {
        if (nodeList != null && nodeList.size() > 0) {
            layoutKnowledgeEmpty.setVisibility(View.GONE);
            recyclerViewKnowledge.setVisibility(View.VISIBLE);
            nodes.clear();
            nodes.addAll(nodeList);
            if (resultNodes.size() > 0) {
                for (Node node : nodeList) {
                    for (Node resultNode : resultNodes) {
                        if (resultNode.node_id.equals(node.node_id)) {
                            node.isSelected = true;
                        }
                    }
                }
            }
            selectKnowledgeAdapter.notifyDataSetChanged();
        } else {
            layoutKnowledgeEmpty.setVisibility(View.VISIBLE);
            recyclerViewKnowledge.setVisibility(View.GONE);
        }
        ObservableData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d("拍照Fragment:onDestroy");
        mTmpFile = null;
        if (selectKnowledgeAdapter != null) {
            selectKnowledgeAdapter.setClickListener(null);
            selectKnowledgeAdapter = null;
        }
        if (selectImageAdapter != null) {
            selectImageAdapter.setClickListener(null);
            selectImageAdapter = null;
        }
        pair = null;
        changeObservable = null;
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Newest first by time. For example, times 5, 9 and 7 become 9, 7, 5, so images and videos
     * interleave by date.
     */
    private void sortImages() {
        Collections.sort(imageFiles, new Comparator<ImageFile>() {
            @Override
            public int compare(ImageFile image, ImageFile newImage) {
                return (newImage.time > image.time) ? 1 : ((newImage.time == image.time) ? 0 : -1);
            }
        });
    }

    /**
     * Runs on the main thread after each loader finishes, so it runs twice when both media types
     * are shown. It merges the lists per show flags, swaps original paths for edited ones,
     * restores click flags by path, sorts, refreshes and emits.
     */
    private void updateData() {
        imageFiles.clear();
        if (showImageFile) {
            imageFiles.addAll(onlyImageFiles);
        }
        if (showVideoFile) {
            imageFiles.addAll(onlyImageVideoFiles);
        }
        for (ImageFile imageFile : imageFiles) {
            for (PreviewImage image : mOldImages) {
                if (imageFile != null && imageFile.path.equals(image.getFilePath())) {
                    imageFile.path = image.editedPath;
                }
            }
        }
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                for (ImageFile rImageFile : resultImageList) {
                    if (rImageFile != null && imageFile != null && rImageFile.path.equals(imageFile.path)) {
                        imageFile.click = true;
                    }
                }
            }
        }
        sortImages();
        if (selectImageAdapter != null) {
            selectImageAdapter.notifyDataSetChanged();
        }
        ObservableData();
    }

    private long mStartTime;
    private long mEndTime;
    /**
     * Loads images newest first. The cursor is walked on a worker thread and the list is handed to
     * the main thread. If the walk fails part-way, the previous list is kept. When videos are
     * shown, the video loader is started whether or not images were found.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            if (data != null && data.getCount() > 0) {
                L.d("data.count: " + data.getCount());
                mEndTime = new Date().getTime();
                L.d("加载结束耗时1：" + (mEndTime - mStartTime) + "毫秒");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayList<ImageFile> images = new ArrayList<>();
                        boolean complete = false;
                        try {
                            if (data.moveToFirst()) {
                                do {
                                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                                    long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                                    // Skips rows whose file is missing or empty, since length is 0
                                    // in both cases.
                                    if (new File(path).length() > 0) {
                                        ImageFile image = new ImageFile(path, name, dateTime, size);
                                        images.add(image);
                                    }
                                } while (data.moveToNext());
                                complete = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A copy of complete for the runnable, so the result list is applied only
                        // after a full walk.
                        final boolean loaded = complete;
                        if (tvChooseFile != null)
                            tvChooseFile.post(new Runnable() {
                                @Override
                                public void run() {
                                    L.d("加载结束耗时3：" + (mEndTime - mStartTime) + "毫秒");
                                    if (loaded) {
                                        onlyImageFiles.clear();
                                        onlyImageFiles.addAll(images);
                                    }
                                    updateData();
                                }
                            });
                    }
                }).start();
                // Starts right after the worker thread is launched, not after it finishes, so the
                // two lists fill independently.
                if (showVideoFile) {
                    if (getActivity() != null) {
                        LoaderManager.getInstance(SelectFileV4Fragment.this).restartLoader(2, null, mVideoLoaderCallback);
                    }
                }
                mEndTime = new Date().getTime();
                L.d("加载结束耗时2：" + (mEndTime - mStartTime) + "毫秒");
            } else {
                if (showVideoFile) {
                    if (getActivity() != null) {
                        LoaderManager.getInstance(SelectFileV4Fragment.this).restartLoader(2, null, mVideoLoaderCallback);
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    private final int ALL_VIDEO = 2;

    /**
     * A null projection returns every column. Rows are sorted by modification date, newest first.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {

            return new CursorLoader(getActivity(),
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, VIDEO_PROJECTION[2] + " DESC");

        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            if (data != null && data.getCount() > 0) {
                L.d("data.count: " + data.getCount());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayList<ImageFile> videos = new ArrayList<>();
                        boolean complete = false;
                        try {
                            if (data.moveToFirst()) {
                                do {
                                    String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                                    String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                                    long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                                    long size = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                                    int duration = 0;
                                    int width = 0;
                                    int height = 0;
                                    // If a column is missing, its values stay 0 and the row is
                                    // still kept.
                                    try {
                                        duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
                                        width = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[6]));
                                        height = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[7]));
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                    if (new File(path).length() > 0) {
                                        ImageFile video = new ImageFile(path, name, dateTime, size);
                                        video.isVideo = true;
                                        video.duration = duration;
                                        video.width = width;
                                        video.height = height;
                                        videos.add(video);
                                    }
                                } while (data.moveToNext());
                                complete = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final boolean loaded = complete;

                        if (tvChooseFile != null)
                            tvChooseFile.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (loaded) {
                                        onlyImageVideoFiles.clear();
                                        onlyImageVideoFiles.addAll(videos);
                                    }
                                    updateData();
                                }
                            });
                    }
                }).start();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    @Subscribe
    public void onEventEditImage(EventEditImage event) {
        mEditedNewPathList.add(event.mNewPath);
        for (ImageFile imageFile : imageFiles) {
            if (!imageFile.path.equals(event.mOldPath)) {
                continue;
            }
            imageFile.path = event.mNewPath;
            imageFile.click = true;
            selectImageAdapter.notifyDataSetChanged();
            PreviewImage newImage = new PreviewImage();
            newImage.setFilePath(event.mOldPath);
            newImage.editedPath = event.mNewPath;
            mOldImages.add(newImage);
            break;
        }
    }

    /**
     * Each entry maps an original file path to its edited copy. updateData and checkDeleteFile
     * read it original-to-edited, and the selector launch reads it edited-to-original.
     */
    private ArrayList<PreviewImage> mOldImages = new ArrayList<>();
    /**
     * Edited copies made while open; onDismiss scans them and deletes those not kept.
     */
    private ArrayList<String> mEditedNewPathList = new ArrayList<>(); //记录下编辑的图片
    /**
     * Set in onDismiss and exposed through isDissmis.
     */
    private boolean mIsDissmis;
    /**
     * Set by dismiss and setDoneEvent; a dismissal without it counts as a cancel.
     */
    private boolean isDoneClick;

    @Override
    public void onDismiss(DialogInterface dialog) {
        mIsDissmis = true;
        notifyScanFile();
        if (!isDoneClick) {
            resultImageList.clear();
            MDEventBus.getBus().post(new EventSelectV4Cancel(mSourceId, mClass));
        }
        checkDeleteFile();
        super.onDismiss(dialog);
    }

    /**
     * Asks the app to media-scan each edited copy.
     */
    private void notifyScanFile() {
        if (mEditedNewPathList != null && !mEditedNewPathList.isEmpty()) {
            for (String path : mEditedNewPathList) {
                util().app().notifyMediaToScan(getActivity(), path);
            }
        }
    }

    /**
     * First maps picked originals to their edited paths, then deletes every edited copy not among
     * the picks. For example, after editing a.jpg into a_e.jpg and b.jpg into b_e.jpg with only a
     * picked, b_e.jpg is deleted.
     */
    private void checkDeleteFile() {
        ArrayList<String> needDeleteList = new ArrayList<>();
        for (ImageFile imageFile : resultImageList) {
            for (PreviewImage image : mOldImages) {
                if (imageFile.path.equals(image.getFilePath())) {
                    imageFile.path = image.editedPath;
                }
            }
        }
        for (String path : mEditedNewPathList) {
            boolean isNeedToDelete = true;
            for (ImageFile imageFile : resultImageList) {
                if (path.equals(imageFile.path)) {
                    isNeedToDelete = false;
                    break;
                }
            }
            if (isNeedToDelete) {
                needDeleteList.add(path);
            }
        }
        if (!needDeleteList.isEmpty()) {
            for (String path : needDeleteList) {
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public boolean isDissmis() {
        return mIsDissmis;
    }


    /**
     * Collects options; create copies them into a single fragment instance that later create calls
     * reuse.
     */
    public static class Builder {
        private Class mClass;
        private String mSourceId;
        private boolean showImageFile = true;
        private int maxSelectCount = MAX_SELECT_COUNT;
        private int maxKnowledgeCount;
        private boolean showChooseKnowledge = true;
        private boolean showVideoFile = true;
        private boolean showLocalFile = true;
        public boolean showLinkFile = false;
        private boolean isFromApproval = false;
        private boolean mIsH5TakePhoto = false;
        private boolean isOcr = false;
        private boolean isNewFirst;
        private FragmentManager fragmentManager;
        private SelectFileV4Fragment fragment;
        private boolean mIsSelectOcr;
        private WorksheetTemplateControl mOcrControl;
        private WorksheetTemplateControl mCurrentFileControl;
        private String mWorkSheetId;

        public Builder(FragmentManager fragmentManager, Class clazz, String sourceId) {
            this.fragmentManager = fragmentManager;
            this.mSourceId = sourceId;
            this.mClass = clazz;
        }

        /**
         * Summary: 创建fragment
         */
        public SelectFileV4Fragment create() {
            if (fragment == null) {
                fragment = new SelectFileV4Fragment();
            }
            fragment.fragmentManager = fragmentManager;
            // A non-positive count falls back to the default cap: 0 becomes 100, while 1 stays 1.
            fragment.maxSelectCount = maxSelectCount > 0 ? maxSelectCount : MAX_SELECT_COUNT;
            fragment.maxKnowledgeCount = maxKnowledgeCount > 0 ? maxKnowledgeCount : MAX_SELECT_COUNT;
            fragment.showImageFile = showImageFile;
            fragment.showVideoFile = showVideoFile;
            fragment.showLocalFile = showLocalFile;
            fragment.showChooseKnowledge = showChooseKnowledge;
            fragment.mSourceId = mSourceId;
            fragment.mClass = mClass;
            fragment.showLinkFile = showLinkFile;
            fragment.isFromApproval = isFromApproval;
            fragment.mIsH5TakePhoto = mIsH5TakePhoto;
            fragment.isOcr = isOcr;
            fragment.isNewFirst = isNewFirst;
            fragment.mIsSelectOcrControl = mIsSelectOcr;
            fragment.mOcrControl = mOcrControl;
            fragment.mCurrentFileControl = mCurrentFileControl;
            fragment.mWorkSheetId = mWorkSheetId;
            return fragment;
        }

        /**
         * Summary: 创建fragment
         */
        public void show() {
            // Creates or refreshes the fragment, then adds it through its own show.
            create();
            fragment.show(fragmentManager, "SelectFileV4Fragment");
        }

        /**
         * Summary: 设置 maxSelectCount
         */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setMaxKnowledgeCount(int maxKnowledgeCount) {
            this.maxKnowledgeCount = maxKnowledgeCount;
            return this;
        }

        /**
         * Summary: 设置 showImageFile
         */
        public Builder setShowImageFile(boolean showImageFile) {
            this.showImageFile = showImageFile;
            return this;
        }

        /**
         * Summary: 设置 showChooseKnowledge
         */
        public Builder setShowChooseKnowledge(boolean showChooseKnowledge) {
            this.showChooseKnowledge = showChooseKnowledge;
            return this;
        }

        /**
         * 视频选项
         */
        public Builder setShowVideoFile(boolean showVideoFile) {
            this.showVideoFile = showVideoFile;
            return this;
        }

        /**
         * 本地文件
         */
        public Builder setShowLocalFile(boolean showLocalFile) {
            this.showLocalFile = showLocalFile;
            return this;
        }

        public Builder setShowLinkFile(boolean showLinkFile) {
            this.showLinkFile = showLinkFile;
            return this;
        }

        public Builder setIsFromApproval(boolean isFromApproval) {
            this.isFromApproval = isFromApproval;
            return this;
        }

        public Builder setIsH5TakePhoto(boolean takePhoto) {
            this.mIsH5TakePhoto = takePhoto;
            return this;
        }

        public Builder setIsOcr(boolean isOcr) {
            this.isOcr = isOcr;
            return this;
        }

        public Builder setIsNewFirst(boolean newFirst) {
            isNewFirst = newFirst;
            return this;
        }

        /**
         * Stored as the fragment's mIsSelectOcrControl, which switches capture, file filters and
         * knowledge adapter to OCR behaviour.
         */
        public Builder setIsSelectOcrPicOrPdf(boolean isSelectOcr) {
            mIsSelectOcr = isSelectOcr;
            return this;
        }

        public Builder setOcrControl(WorksheetTemplateControl ocrControl) {
            mOcrControl = ocrControl;
            return this;
        }

        public Builder setCurrentFileControl(WorksheetTemplateControl control) {
            mCurrentFileControl = control;
            return this;
        }

        public Builder setWsId(String wsId) {
            mWorkSheetId = wsId;
            return this;
        }
    }

}
