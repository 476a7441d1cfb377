package com.lorbedor.presentation.ui.camera2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.adapter.CameraPicListAdapter;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlApiBackData;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.camera2.view.AutoFitTextureView;
import com.lorbedor.presentation.ui.camera2.view.ICamera2RecordView;
import com.lorbedor.presentation.ui.camera2.view.OCRLineView;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import me.alnerix.imaging.core.IMGLatlongTime;

/**
 * The in-app camera: takes pictures with the Camera2 API (up to mMaxFileCount), lists them, and
 * hands them to Camera2PicListPreviewActivity, which returns them to mClass / mId (or starts the
 * OCR of an OCR control in UI modes 4 and 6). The result is also what closes this screen.
 */
public class Camera2RecordActivity extends BaseActivityV2 implements ICamera2RecordView {
    /**
     * UI mode 2 records a video; VideoRecordActivity does the recording and posts the
     * EventVideoRecordEnd the callers wait for.
     */
    private static final int UI_MODE_VIDEO = 2;
    /**
     * UI mode 0 takes pictures and offers switching to video; mode 1 takes pictures only.
     */
    private static final int UI_MODE_PHOTO_OR_VIDEO = 0;

    @Inject
    ICamera2RecordPresenter mPresenter;

    int mCallBackMode;
    int mMaxFileCount = 9;
    Class mClass;
    String mId;
    int mCurrentUiMode;
    boolean mIsInputText;
    boolean isAddRelevanceRow;
    boolean photoDisabled;
    int mSearchType;
    String mTitle;
    WorksheetTemplateControl mCurrentControl;
    String mAppId;
    String mWorkSheetId;
    String mViewId;
    String mRowId;
    String mProjectId;
    ArrayList<WorksheetTemplateControl> mNeedScanInputControls;
    boolean mNewFirst;
    boolean mShowContinueCreate;
    boolean mIsFrontInput;
    boolean mIsFirstScan;
    boolean mIsOrginChecked;

    AutoFitTextureView mTextureView;
    View mProgressView;
    TextView mTvZoomLevel;
    RecyclerView mRecyclerView;
    TextView mTvTips;
    ImageView mIvSwitchCamera;
    ImageView mIvClose;
    TextView mTvBalanceTime;
    ImageView mIvLightOn;
    RelativeLayout mRlTime;
    ImageView mIvVideoFocus;
    RelativeLayout mRlFocus;
    RelativeLayout mRlTakePhotoOrVideo;
    TextView mTvNumLeftCanTake;
    View mRecordingProgressBar;
    RelativeLayout mRlRecording;
    LinearLayout mLlPhotoMode;
    LinearLayout mLlVideoMode;
    LinearLayout mLlChangePhotoOrVideo;
    ImageView mIvPhotoMode;
    ImageView mIvVideoMode;
    TextView mTvPhotoMode;
    TextView mTvVideoMode;
    TextView mTvNextStep;
    TextView mTvDesc;
    RelativeLayout mRlPhotoVideoContainer;
    ImageView mIvSelectImage;
    TextView mTvTitle2;
    TextView mTvDesc2;
    TextView mTvTitle;
    LinearLayout mLlRightTopAction;
    View mViewfinderView;
    LinearLayout mLlBottomContainer;
    OCRLineView mOcrLineView;
    LinearLayout mLlTopBar;
    TextView mTvSkip;
    ImageView mIvPhotoSticker;
    RelativeLayout mRlPhotoPressed;

    private final ArrayList<String> mPicList = new ArrayList<>();
    private CameraPicListAdapter mAdapter;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    private ImageReader mImageReader;
    private boolean mUseFrontCamera;
    private boolean mFlashOn;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera2_record;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new CameraPicListAdapter(mPicList);
        mAdapter.setOnImageActionClickListener(new CameraPicListAdapter.OnImageActionClickListener() {
            @Override
            public void onImageClick(int position) {
                gotoPreview(position);
            }

            @Override
            public void onDelete(int position) {
                mPicList.remove(position);
                renderCount();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mTvNextStep.setText(R.string.next_step);
        mRlTakePhotoOrVideo.setOnClickListener(v -> takePicture());
        mTvNextStep.setOnClickListener(v -> gotoPreview(0));
        mIvClose.setOnClickListener(v -> finish());
        mIvSwitchCamera.setOnClickListener(v -> {
            mUseFrontCamera = !mUseFrontCamera;
            closeCamera();
            openCamera();
        });
        mIvLightOn.setOnClickListener(v -> {
            mFlashOn = !mFlashOn;
            mIvLightOn.setSelected(mFlashOn);
        });
        mLlChangePhotoOrVideo.setVisibility(mCurrentUiMode == UI_MODE_PHOTO_OR_VIDEO ? View.VISIBLE : View.GONE);
        mTvPhotoMode.setText(R.string.photo);
        mTvVideoMode.setText(R.string.video);
        mLlVideoMode.setOnClickListener(v -> {
            Bundler.videoRecordActivity(mId, mClass).start(this);
            finish();
        });
        mOcrLineView.setVisibility(mCurrentUiMode == 4 || mCurrentUiMode == 6 ? View.VISIBLE : View.GONE);
        renderCount();
    }

    @Override
    protected void initData() {
        if (mCurrentUiMode == UI_MODE_VIDEO) {
            Bundler.videoRecordActivity(mId, mClass).start(this);
            finish();
            return;
        }
        requestPermission(Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                startCamera();
            } else {
                showMsg(R.string.please_grant_permission);
                finish();
            }
        });
    }

    private void renderCount() {
        mAdapter.notifyDataSetChanged();
        int left = mMaxFileCount - mPicList.size();
        mTvNumLeftCanTake.setText(getString(R.string.camera_num_left_can_take, Math.max(left, 0)));
        mTvNextStep.setVisibility(mPicList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void startCamera() {
        mBackgroundThread = new HandlerThread("Camera2Record");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                int wanted = mUseFrontCamera ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
                if (facing != null && facing == wanted) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                showMsg(R.string.camera_not_available);
                return;
            }
            mImageReader = ImageReader.newInstance(1920, 1080, ImageFormat.JPEG, 2);
            mImageReader.setOnImageAvailableListener(this::saveImage, mBackgroundHandler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    createPreviewSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCameraDevice = null;
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            showError(e);
        }
    }

    private void createPreviewSession() {
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            texture.setDefaultBufferSize(1920, 1080);
            final Surface surface = new Surface(texture);
            final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            mCaptureSession = session;
                            try {
                                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                session.setRepeatingRequest(builder.build(), null, mBackgroundHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            runOnUiThread(() -> showMsg(R.string.camera_not_available));
                        }
                    }, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        if (photoDisabled || mCameraDevice == null || mCaptureSession == null) {
            return;
        }
        if (mPicList.size() >= mMaxFileCount) {
            showMsg(getString(R.string.camera_max_file_count, mMaxFileCount));
            return;
        }
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mImageReader.getSurface());
            builder.set(CaptureRequest.FLASH_MODE, mFlashOn ? CaptureRequest.FLASH_MODE_SINGLE : CaptureRequest.FLASH_MODE_OFF);
            mCaptureSession.capture(builder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            showError(e);
        }
    }

    private void saveImage(ImageReader reader) {
        File file = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (Image image = reader.acquireNextImage(); FileOutputStream out = new FileOutputStream(file)) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        runOnUiThread(() -> {
            if (mNewFirst) {
                mPicList.add(0, file.getAbsolutePath());
            } else {
                mPicList.add(file.getAbsolutePath());
            }
            renderCount();
        });
    }

    private void gotoPreview(int index) {
        if (mPicList.isEmpty()) {
            return;
        }
        Bundler.camera2PicListPreviewActivity(mPicList, index, mCallBackMode, mClass, mId, mCurrentUiMode, mNewFirst,
                mWorkSheetId, mCurrentControl).start(this);
    }

    private void closeCamera() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    @Subscribe
    public void onEventRefreshRecordCamerList(EventRefreshRecordCamerList event) {
        if (TextUtils.equals(event.mId, mId)) {
            mPicList.clear();
            mPicList.addAll(event.mNewList);
            renderCount();
        }
    }

    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        if (event.check(mClass, mId)) {
            finish();
        }
    }

    @Subscribe
    public void onEventOCRControlBackData(EventOCRControlBackData event) {
        if (mId != null && mClass != null && event.check(mId, mClass)) {
            finish();
        }
    }

    @Subscribe
    public void onEventOCRControlApiBackData(EventOCRControlApiBackData event) {
        if (mId != null && mClass != null && event.check(mId, mClass)) {
            finish();
        }
    }

    @Override
    public void handleScanResult(String text, InvitationQrcodeEntity entity) {
        mTvTips.setText(text);
    }

    @Override
    public void renderShareInfo(WorkSheetShareIds workSheetShareIds) {
    }

    @Override
    public void continueScan() {
        mTvTips.setText(null);
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> receiveControls) {
    }

    @Override
    public void renderCreateSuccess(WorkSheetRecordHistoryEntity entity) {
        showMsg(R.string.create_success);
    }

    @Override
    public void renderCanRelevanceList(String[] datas, String searchText) {
    }

    @Override
    public void updateEntityRelevanceRow(WorksheetRecordListEntity entity, RowDetailData rowDetailData, String scanKey) {
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company company) {
    }

    @Override
    public void renderIMGLatlongTime(IMGLatlongTime imgLatlongTime, boolean refresh) {
    }

    @Override
    public void sendOcrApiEvent(AttachmentUploadInfo attachmentUploadInfo) {
        MDEventBus.getBus().post(new EventOCRControlApiBackData(mId, mClass, attachmentUploadInfo));
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData workSheetOcrOutData, ArrayList<AttachmentUploadInfo> attachmentUploadInfos,
                                  WorksheetTemplateControl currentOcrControl) {
        MDEventBus.getBus().post(new EventOCRControlBackData(workSheetOcrOutData, mId, mClass, attachmentUploadInfos, currentOcrControl));
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        closeCamera();
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
        }
        super.onDestroy();
    }
}
