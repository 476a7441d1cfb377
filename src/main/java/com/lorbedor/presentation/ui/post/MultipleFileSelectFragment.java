/*
 * Bottom-anchored dialog in which the user picks gallery images and videos plus recently used
 * knowledge nodes, then posts the whole selection on the event bus. Builder sets the limits and
 * the visible sections and puts them on one fragment. initData builds both adapters, asks for
 * storage permission and starts the video loader, which then starts the image loader; both fill
 * the shared imageFiles list. Clicks add items to or remove them from resultImageList and
 * resultNodes. After each change the shared pair is pushed through changeObservable to refresh the
 * done button. Every launched activity and every posted event carries mClass and mSourceId, so
 * replies from other screens can be matched to this caller.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseDialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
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
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permission;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Implements the recent-file view so the presenter can deliver the recent knowledge nodes through
 * renderList.
 */
public class MultipleFileSelectFragment extends BaseDialogFragment implements IKCRecentUsedFileView {

    /**
     * Fallback limit that Builder.create applies when a requested count is zero or negative.
     */
    private static final int MAX_SELECT_COUNT = 10;
    private int maxSelectCount;
    private int maxKnowledgeCount;
    public static final float SELECTED_SCALE = 0.8f;
    public static final float UNSELECTED_SCALE = 1f;
    /**
     * Passed as the payload to notifyItemChanged, so the adapters can rebind only the selection
     * state of a row instead of the whole row.
     */
    public static final String SELECTION_PAYLOAD = "selection";
    /**
     * Request code for the system camera intent, matched in onActivityResult.
     */
    private final int REQUEST_CAMERA = 1;
    /**
     * Request code for the system document picker opened from the other-file menu.
     */
    private final int RESULT_FILE = 20;
    /**
     * onLoadFinished reads columns by their position in this array, so the order is fixed: 0 path,
     * 1 name, 2 modification time (also the DESC sort key), 3 size.
     */
    private final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_MODIFIED, MediaStore.Video.Media.SIZE, MediaStore.Images.Media._ID};
    /**
     * Same layout as the image projection for indexes 0 to 3, with the duration column at index 5.
     */
    private final String[] VIDEO_PROJECTION = {MediaStore.Video.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.Media.SIZE, MediaStore.Images.Media._ID, MediaStore.Video.VideoColumns.DURATION};
    @Inject
    IKCRecentUsedFilePresenter mPresenter;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.recyclerView_camera)
    RecyclerView recyclerViewCamera;
    @BindView(R.id.tv_knowledge_file)
    TextView tvKnowledgeFile;
    @BindView(R.id.recyclerView_knowledge)
    RecyclerView recyclerViewKnowledge;
    @BindView(R.id.layout_knowledge_empty)
    LinearLayout layoutKnowledgeEmpty;
    @BindView(R.id.layout_knowledge)
    LinearLayout layoutKnowledge;
    @BindView(R.id.tv_choose_file)
    TextView tvChooseFile;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_choose_knowledge_file)
    TextView tvChooseKnowledgeFile;
    @BindView(R.id.rb_origin_pic)
    AppCompatCheckBox mRbOriginPic;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * mClass and mSourceId together tag the caller and are compared by the event handlers to
     * ignore events meant for other screens.
     */
    private Class mClass;
    private String mSourceId;
    private FragmentManager fragmentManager;
    private SelectImageAdapter selectImageAdapter;
    private SelectKnowledgeAdapter selectKnowledgeAdapter;
    /**
     * Output file for a system camera capture. showCameraAction creates it, onEventTakePhoto adds
     * it to the selection, and onActivityResult deletes it when no result comes back.
     */
    private File mTmpFile;
    private boolean showImageFile = true;
    private boolean showChooseKnowledge = true;
    private boolean showVideoFile = true;
    /**
     * Selected images and videos, kept in the order they were clicked.
     */
    private ArrayList<ImageFile> resultImageList = new ArrayList<>();
    /**
     * Backing list of the image adapter. It holds videos and images together, and each loader
     * removes and reloads only its own kind.
     */
    private ArrayList<ImageFile> imageFiles = new ArrayList<>();
    /**
     * Backing list of the knowledge adapter, replaced on each renderList call.
     */
    private ArrayList<Node> nodes = new ArrayList<>();
    private ArrayList<Node> resultNodes = new ArrayList<>();
    private boolean hasExternalPermission = false;
    /**
     * Emits on every selection change. The subscriber added in initData redraws the done button
     * from the current counts.
     */
    private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();
    /**
     * Wraps the live selection lists themselves, so each emission shows the current state without
     * building a new pair.
     */
    private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;
    private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // CursorLoader不用担心多线程, 内部处理了多线程
            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null,
                    IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            // A null or empty cursor leaves imageFiles untouched and skips the refresh.
            if (data != null && data.getCount() > 0) {
                L.d("data.count: " + data.getCount());
                // Walks backwards so removals do not shift indexes still to be checked. Only image
                // rows are dropped, so videos from the video loader stay.
                for (int i = imageFiles.size() - 1; i >= 0; i--) {
                    if (!imageFiles.get(i).isVideo) {
                        imageFiles.remove(i);
                    }
                }
                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                        File file = new File(path);
                        // Media rows whose file is no longer on disk are skipped.
                        if (file.exists()) {
                            ImageFile image = new ImageFile(path, name, dateTime, size);
                            imageFiles.add(image);
                        }

                    } while (data.moveToNext());
                }

                // With videos shown, the list holds the video rows followed by the image rows,
                // each block newest first, so the two blocks are merged by time. For example, a
                // video at 500 and an image at 700 compare as 700 - 500 = 200, which puts the
                // image first.
                if (showVideoFile) {
                    Collections.sort(imageFiles, new Comparator<ImageFile>() {
                        @Override
                        public int compare(final ImageFile lhs, final ImageFile rhs) {
                            return (int) (rhs.time - lhs.time);
                        }
                    });
                }

                // Reapplies the selection marks and notifies the adapter and the done button.
                refreshImageData();
            }
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {

        }
    };

    /**
     * 刷新列表
     */
    private void refreshImageData() {
        // Marks loaded items whose path matches a selected one, so selections survive a reload.
        // This loop only sets marks and never clears them.
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                for (ImageFile selectFile : resultImageList) {
                    if (selectFile.path.equals(imageFile.path)) {
                        imageFile.click = true;
                    }
                }
            }
        }

        if (selectImageAdapter != null) {
            selectImageAdapter.notifyDataSetChanged();
        }
        // Also pushes the selection so the done button matches after a reload.
        ObservableData();
    }

    /**
     * When videos are shown this loader runs first, and it starts the image loader once it
     * finishes. Both use loader id 0, so the restart replaces the video loader with the image
     * loader.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null,
                    VIDEO_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            if (data != null && data.getCount() > 0) {
                L.d("data.count: " + data.getCount());
                // Removes only earlier video rows, mirroring the image loader.
                for (int i = imageFiles.size() - 1; i >= 0; i--) {
                    if (imageFiles.get(i).isVideo) {
                        imageFiles.remove(i);
                    }
                }
                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                        long size = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                        int duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
                        File file = new File(path);
                        if (file.exists()) {
                            ImageFile image = new ImageFile(path, name, dateTime, size);
                            image.isVideo = true;
                            image.duration = duration;
                            imageFiles.add(image);
                        }

                    } while (data.moveToNext());
                }
                // Refreshes once for the videos so they appear before the images arrive.
                refreshImageData();

                // The image load is chained whether or not the video cursor had rows, so an empty
                // video library still shows images.
                if (showImageFile) {
                    getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                }
            } else {
                if (showImageFile) {
                    getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                }
            }
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {

        }
    };

    @Override
    protected void initInjector() {
        // The bus registration made here is undone in onDestroyView.
        DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the views are unbound, so no bus handler runs against cleared view
        // fields.
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected void setView() {
        // initView sets the horizontal layout managers and initViewClick wires the header and done
        // buttons.
        initView();
        initViewClick();
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto eventTakePhoto) {
        // Ignores events tagged with a different class than this fragment's own.
        if (!eventTakePhoto.mClass.equals(getClass())) {
            return;
        }
        // Adds the camera output file to the selection and finishes at once by posting the result.
        ImageFile imageFile = new ImageFile(mTmpFile);
        resultImageList.add(imageFile);
        setDoneEvent();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancelled camera, dismisses the sheet and deletes
        // the temporary photo.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    try {
                        if (mTmpFile != null) {
                            // Hands the captured photo to an edit activity and passes this
                            // fragment's class, which onEventTakePhoto compares against.
                            Bundler.iMGEditActivity(Uri.fromFile(mTmpFile), mTmpFile.getAbsolutePath(), null, 10).mClass(this.getClass())
                                    .start(getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case RESULT_FILE:
                    try {
                        // The sheet is dismissed before the picked file is posted.
                        dismiss();
                        sendLocalFile(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        } else {
            try {
                dismiss();
                /*未选中任何文件时删除拍照产生的临时文件*/
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        // onDestroy nulls the subject. Builder can reuse the same fragment, so a fresh subject is
        // created here when needed.
        if (changeObservable == null) {
            changeObservable = PublishSubject.create();
        }
        // The pair is built from the list objects before they are cleared, so it still refers to
        // the same lists that later clicks fill.
        pair = new Pair<>(resultImageList, resultNodes);
        resultImageList.clear();
        resultNodes.clear();
        ObservableData();
        // The media section is built only if images or videos are shown; otherwise its header and
        // list are hidden.
        if (showImageFile || showVideoFile) {
            selectImageAdapter = new SelectImageAdapter(getActivity(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
            recyclerViewCamera.setAdapter(selectImageAdapter);
            selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
                @Override
                public void cameraClick() {
                    // At the limit, a single-choice picker drops the previous pick, while a larger
                    // limit shows a toast and stops the camera launch.
                    if (getSelectFileSize() >= maxSelectCount) {
                        if (maxSelectCount == 1) {
                            resetSelectFile();
                        } else {
                            toast(R.string.max_choose);
                            return;
                        }

                    }
                    requestsCameraPermission();
                }

                @Override
                public void videoClick() {
                    requestsToVideoRecord();
                }

                @Override
                public void requestPermissionClick() {
                    requestExternalPermission();
                }

                @Override
                public void imageClick(View view, int position) {
                    // The adapter places one or two action cells before the media items, so they
                    // are subtracted. With both kinds shown, position 2 maps to imageFiles index
                    // 0; with one kind shown, position 1 maps to index 0.
                    ImageFile image = imageFiles.get(position - (showImageFile && showVideoFile ? 2 : 1));
                    if (resultImageList.contains(image)) {
                        resultImageList.remove(image);
                        ObservableData();
                    } else {
                        if (getSelectFileSize() >= maxSelectCount) {
                            if (maxSelectCount == 1) {
                                resetSelectFile();
                            } else {
                                toast(R.string.max_choose);
                                return;
                            }
                        }
                        resultImageList.add(image);
                        ObservableData();
                    }
                    // The mark flips only after the list change succeeded, because the over-limit
                    // path returns before this line.
                    image.click = !image.click;
                    selectImageAdapter.notifyItemChanged(position, SELECTION_PAYLOAD);
                }
            });

            // Loading starts only after the permission result arrives.
            requestExternalPermission();
        } else {
            tvCamera.setVisibility(View.GONE);
            recyclerViewCamera.setVisibility(View.GONE);
        }

        if (showChooseKnowledge) {
            selectKnowledgeAdapter = new SelectKnowledgeAdapter(getActivity(), nodes);
            recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);
            selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {
                @Override
                public void onClick(Node node) {
                    if (resultNodes.contains(node)) {
                        resultNodes.remove(node);
                        ObservableData();
                    } else {
                        // The combined count of images and nodes is compared against the knowledge
                        // limit.
                        if (getSelectFileSize() >= maxKnowledgeCount) {
                            if (maxKnowledgeCount == 1) {
                                resetSelectFile();
                            } else {
                                toast(R.string.max_choose);
                                return;
                            }
                        }
                        resultNodes.add(node);
                        ObservableData();
                    }

                    node.isSelected = !node.isSelected;
                    // Knowledge rows have no leading cells, so the list index is also the adapter
                    // position.
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                }

                @Override
                public void onAction(Node node) {

                }
            });
            // The presenter replies through renderList.
            mPresenter.getRecentFiles();
        } else {
            tvKnowledgeFile.setVisibility(View.GONE);
            layoutKnowledge.setVisibility(View.GONE);
        }

        // With a positive count the done button is enabled and shows the count in parentheses; for
        // example, two images and one node show (3). With a count of zero it is disabled and
        // dimmed to half alpha.
        changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
            @Override
            public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> pair) {
                int size = getSelectFileSize();
                if (size > 0) {
                    tvDone.setClickable(true);
                    tvDone.setAlpha(1f);
                    tvDone.setText("完成" + "(" + size + ")");
                } else {
                    tvDone.setText("完成");
                    tvDone.setClickable(false);
                    tvDone.setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * Any exception from the emission is caught and printed. This covers a call after onDestroy
     * has nulled the subject.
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
        // Applies the bottom slide animation style to the dialog window.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottom;
        return dialog;
    }

    /**
     * This combined count is what both the media limit and the knowledge limit are compared
     * against.
     */
    private int getSelectFileSize() {
        return resultImageList.size() + resultNodes.size();

    }

    private int getSelectImageSize() {
        return resultImageList == null ? 0 : resultImageList.size();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom at full width with a transparent background, so only
        // the layout's own shape shows.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        // Relies on the fragment manager that Builder.create stores.
        show(fragmentManager, "MultipleFileSelectFragment");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed stops the show from throwing if the activity state
        // has already been saved.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Dismisses with state loss allowed, for the same reason as show.
        dismissAllowingStateLoss();
    }

    private void initView() {
        recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void toast(int res) {
        util().toastor().showToast(res);
    }

    private void initViewClick() {
        RxViewUtil.clicks(tvCamera).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // Opens the full image selector with the current limit and selection, then closes
                // this sheet.
                Bundler.imageSelectorActivity(false, maxSelectCount, false, mClass, mSourceId).mHasVideoFile(showVideoFile)
                        .mShowTakeVideo(true).mSelectedPicPathList(resultImageList).start(getActivity());
                dismiss();
            }
        });
        RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });
        RxViewUtil.clicks(tvChooseFile).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                showOtherFileDialog(false);
            }
        });
        RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });
        RxViewUtil.clicks(tvDone).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                setDoneEvent();
            }
        });

        // skip(1) drops the current value that checkedChanges emits on subscribe, so only real
        // toggles update the selected images.
        RxCompoundButton.checkedChanges(mRbOriginPic)
                .skip(1)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean aBoolean) {
                        for (ImageFile imageFile : resultImageList) {
                            imageFile.isOriginFile = aBoolean;
                        }
                    }
                });
    }

    private void sendLocalFile(final Intent data) {
        // Turns the picked content URI into a file path and posts it with this caller's tags.
        Uri fileUri = data.getData();

        String filename = IntentUtils.getRealPathFromURIAndroidQ(getActivity(), fileUri);
        FileSelectResultEvent fileSelectResultEvent = new FileSelectResultEvent(filename, mClass, mSourceId);
        MDEventBus.getBus().post(fileSelectResultEvent);
    }

    private void showOtherFileDialog(boolean isLink) {
        new MaterialDialog.Builder(getActivity()).items(isLink ? R.array.more_file_add_link : R.array.more_file_add).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(final MaterialDialog dialog, final View view, final int which, final CharSequence text) {
                // Menu index 0 opens the in-app file selector, 1 opens the system picker, 2 opens
                // the link screen. Index 1 does not dismiss, so this fragment can receive the
                // picker result, and onActivityResult dismisses it then.
                switch (which) {
                    case 0:
                        openLocalFileSelect();
                        dismiss();
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(intent, RESULT_FILE);
                        } catch (ActivityNotFoundException e) {
                            // Shown when no app on the device can handle the get-content intent.
                            Toastor.showToast(getActivity(), R.string.no_file_selector);
                        }
                        break;
                    case 2:
                        Bundler.linkFileActivity(mClass, mSourceId).start(getActivity());
                        dismiss();
                        break;
                }
            }
        }).build().show();
    }

    private void openLocalFileSelect() {
        Bundler.fileSelectActivity(null, mClass, mSourceId).start(getActivity());
    }

    /**
     * Copies the original-picture checkbox state onto each selected image, then posts one combined
     * event that wraps the image result and the node result, all with the same tags, and
     * dismisses. resultNodes is assigned directly, so the event holds the same list object that
     * onDestroy later clears.
     */
    private void setDoneEvent() {
        SelectKnowledgeAndImageEvent selectKnowledgeAndImageEvent = new SelectKnowledgeAndImageEvent();
        try {
            for (ImageFile imageFile : resultImageList) {
                imageFile.isOriginFile = mRbOriginPic.isChecked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(resultImageList, mClass, mSourceId);
        NodeSelectResultEvent nodeSelectResultEvent = new NodeSelectResultEvent();
        nodeSelectResultEvent.mSelectedNodeList = resultNodes;
        nodeSelectResultEvent.mClass = mClass;
        nodeSelectResultEvent.mId = mSourceId;
        selectKnowledgeAndImageEvent.imageSelectResultEvent = imageSelectResultEvent;
        selectKnowledgeAndImageEvent.nodeSelectResultEvent = nodeSelectResultEvent;
        selectKnowledgeAndImageEvent.mClass = mClass;
        selectKnowledgeAndImageEvent.mId = mSourceId;
        MDEventBus.getBus().post(selectKnowledgeAndImageEvent);
        dismiss();
    }

    private void requestExternalPermission() {
        requestRxPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // When granted, the list is emptied and reloaded. If videos are shown, the
                        // video loader runs and chains the images; if only images are shown, the
                        // image loader runs alone.
                        if (permission.granted) {
                            selectImageAdapter.setHasPermission(true);
                            imageFiles.clear();
                            if (showImageFile && !showVideoFile) {
                                getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                            } else {
                                getLoaderManager().restartLoader(0, null, mVideoLoaderCallback);
                            }

                        } else {
                            // When denied, the adapter is told there is no permission and a toast
                            // asks the user to grant it.
                            selectImageAdapter.setHasPermission(false);
                            toast(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void goToKnowledgeFile() {
        // Opens the knowledge file picker with its own limit, then closes this sheet.
        Bundler.selectFileActivity(maxKnowledgeCount).mClass(mClass).mId(mSourceId).start(getActivity());
        dismiss();
    }

    private void requestsCameraPermission() {
        requestRxPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(final Permission permission) {
                        if (permission.granted) {
                            // The count passed on is the number of free slots left; for example, a
                            // limit of 10 with 3 items selected allows 7 more.
                            Bundler.camera2RecordActivity(0, mClass, mSourceId, 1)
                                    .mMaxFileCount(maxSelectCount - getSelectFileSize())
                                    .start(getActivity());
                        } else {
                            DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_camera_permission));
                        }
                    }
                });
    }

    private void requestsToVideoRecord() {
        requestRxPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                // 当所有权限都允许之后，返回true
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean granted) {
                        if (granted) {
                            Bundler.camera2RecordActivity(0, mClass, mSourceId, 2).mMaxFileCount(maxSelectCount - getSelectFileSize()).start(getActivity());
                        } else {
                            DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_video_permission));
                        }
                    }
                });
    }

    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        // Ignores capture results tagged for another caller.
        if (!event.check(mClass, mSourceId)) {
            return;
        }
        if (event.piclist != null && event.piclist.size() > 0) {
            for (String filePath : event.piclist) {
                File file = new File(filePath);
                ImageFile imageFile = new ImageFile(file);
                // For videos, the duration and size are filled in. A rotation of 90 or 270 swaps
                // width and height, so a 1920x1080 clip at 90 degrees is stored as 1080 wide and
                // 1920 high.
                if (FileUtil.isVideo(filePath)) {
                    imageFile.isVideo = true;
                    imageFile.duration = (int) FileUtil.getVideoDuration(getActivity(), file);
                    int degree = FileUtil.getVideoRotation(getActivity(), file);
                    if (degree != 90 && degree != 270) {
                        imageFile.width = FileUtil.getVideoWidth(getActivity(), file);
                        imageFile.height = FileUtil.getVideoHeight(getActivity(), file);
                    } else {
                        imageFile.width = FileUtil.getVideoHeight(getActivity(), file);
                        imageFile.height = FileUtil.getVideoWidth(getActivity(), file);
                    }
                }
                resultImageList.add(imageFile);
            }
        }
        // If nothing was captured and nothing was selected before, the original checkbox is set.
        // The result is still posted either way.
        if (resultImageList.isEmpty()) {
            mRbOriginPic.setChecked(true);
        }
        setDoneEvent();
    }

    private void showCameraAction() {
        // Starts the system camera with a new temporary file as its output, granting read access
        // to the file's URI. The result returns in onActivityResult as REQUEST_CAMERA, and a toast
        // is shown if no camera app exists.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            mTmpFile = FileUtil.createCameraFile(getActivity());
            Uri photoUri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void renderList(final List<Node> results) {
        // Replaces the node list and marks nodes whose node_id matches a selected node. With no
        // results, the empty placeholder is shown in place of the list.
        if (results != null && results.size() > 0) {
            layoutKnowledgeEmpty.setVisibility(View.GONE);
            recyclerViewKnowledge.setVisibility(View.VISIBLE);
            nodes.clear();
            nodes.addAll(results);
            if (resultNodes.size() > 0) {
                for (Node node : results) {
                    for (Node selectNode : resultNodes) {
                        if (selectNode.node_id.equals(node.node_id)) {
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

    /**
     * 达到最大选择数量 选择新的file移除老的第一项
     */
    private void resetSelectFile() {
        // Deselects only one item, the first marked one in display order rather than click order.
        // Images are cleared first whenever any are selected, otherwise nodes. For example, with a
        // limit of 1 and one image picked, a new click clears the old image before adding the new
        // one.
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                if (imageFile.click) {
                    resultImageList.remove(imageFile);
                    ObservableData();
                    imageFile.click = false;
                    // Adds the leading action cells back to the list index, the reverse of the
                    // mapping in imageClick.
                    selectImageAdapter.notifyItemChanged(imageFiles.indexOf(imageFile) + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
                    return;
                }
            }

        } else {
            for (Node node : nodes) {
                if (node.isSelected) {
                    resultNodes.remove(node);
                    ObservableData();
                    node.isSelected = false;
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears all selection and list state and nulls the subject, so initData starts from empty
        // if the same instance is shown again.
        imageFiles.clear();
        resultImageList.clear();
        nodes.clear();
        resultNodes.clear();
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
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view, and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_knowledgefile;
    }

    /**
     * Collects the configuration and copies it into a single fragment. Repeated create or show
     * calls reuse that instance instead of building a new one.
     */
    public static class Builder {
        private int maxSelectCount;
        private int maxKnowledgeCount;
        private MultipleFileSelectFragment fragment;
        private FragmentManager fragmentManager;
        private boolean showImageFile = true;
        private boolean showChooseKnowledge = true;
        private boolean showVideoFile = true;
        private String mSourceId;
        private Class mClass;

        public Builder(FragmentManager fragmentManager, Class mClass, String mSourceId) {
            this.fragmentManager = fragmentManager;
            this.mSourceId = mSourceId;
            this.mClass = mClass;
        }

        public MultipleFileSelectFragment create() {
            if (fragment == null) {
                fragment = new MultipleFileSelectFragment();
            }
            fragment.fragmentManager = fragmentManager;
            // Zero or negative limits fall back to 10, so setMaxSelectCount(0) gives 10 and
            // setMaxSelectCount(3) gives 3.
            fragment.maxSelectCount = maxSelectCount <= 0 ? MAX_SELECT_COUNT : maxSelectCount;
            fragment.maxKnowledgeCount = maxKnowledgeCount <= 0 ? MAX_SELECT_COUNT : maxKnowledgeCount;
            fragment.showImageFile = showImageFile;
            fragment.showVideoFile = showVideoFile;
            fragment.showChooseKnowledge = showChooseKnowledge;
            fragment.mSourceId = mSourceId;
            fragment.mClass = mClass;
            return fragment;
        }

        public void show() {
            create();
            // create runs first, so the fragment carries the latest settings before it is added.
            fragment.show(fragmentManager, "MultipleFileSelectFragment");
        }

        public Builder setMaxKnowledgeCount(int maxKnowledgeCount) {
            this.maxKnowledgeCount = maxKnowledgeCount;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setShowChooseKnowledge(boolean showChooseKnowledge) {
            this.showChooseKnowledge = showChooseKnowledge;
            return this;
        }

        public Builder setShowImageFile(boolean showImageFile) {
            this.showImageFile = showImageFile;
            return this;
        }

        public Builder setShowVideoFile(boolean showVideoFile) {
            this.showVideoFile = showVideoFile;
            return this;
        }
    }
}
