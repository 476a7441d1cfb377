package com.tencent.scanlib.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.tencent.scanlib.camera.CameraCallbacks.CameraOpenListener;
import com.tencent.scanlib.camera.PreviewCallbacks.PreviewStartListener;
import com.tencent.scanlib.camera.ScanCamera;
import com.tencent.scanlib.decoder.DecodeSessionManager;
import com.tencent.scanlib.frame.FrameDecodeTask;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.util.ScanCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相机预览与逐帧识别: onCreate 建立预览, onResume 打开相机开始预览, 每次 takeOneShot 取一帧交给
 * FrameDecodeTask 在后台识别
 */
@SuppressWarnings("deprecation")
public class ScanCodeView extends FrameLayout implements SurfaceHolder.Callback {

    private static final ExecutorService DECODE_EXECUTOR = Executors.newSingleThreadExecutor();

    protected ScanCamera scanCamera;

    /**
     * 正在双指缩放
     */
    protected boolean zooming;

    /**
     * 当前扫码会话, 0 为没有会话
     */
    protected long sessionId;

    protected QBarSdkCallback sdkCallback;

    private SurfaceView mSurfaceView;

    private boolean mSurfaceReady;

    private PreviewStartListener mPendingPreviewListener;

    private final FrameDecodeTask mDecodeTask = new FrameDecodeTask();

    private Point mFrameSize;

    public ScanCodeView(Context context) {
        super(context);
    }

    public ScanCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScanCallBack(QBarSdkCallback callback) {
        this.sdkCallback = callback;
    }

    /**
     * 建立预览 view 与相机
     */
    protected void initView() {
        scanCamera = new ScanCamera();
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate() {
        initView();
    }

    public void onResume() {
        if (!scanCamera.isOpen()) {
            openCamera(new CameraOpenListener() {
                @Override
                public void onCameraOpened() {
                    startPreview(null);
                }
            });
        }
    }

    public void onPause() {
        unregisterSession();
        if (scanCamera != null) {
            scanCamera.release();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        unregisterSession();
        if (scanCamera != null) {
            scanCamera.release();
        }
    }

    private void unregisterSession() {
        if (sessionId != 0) {
            DecodeSessionManager.getInstance().unregister(sessionId);
            sessionId = 0;
        }
    }

    /**
     * 重新开始扫码
     *
     * @param releaseResult 是否丢弃缓存的结果
     */
    public void resumeCurrentView(boolean releaseResult) {
        if (releaseResult) {
            ScanCache.getInstance().clear();
        }
        onResume();
    }

    /**
     * 停止当前会话的识别
     */
    public void stopCurrentPreview() {
        unregisterSession();
    }

    protected void openCamera(CameraOpenListener listener) {
        if (scanCamera.open()) {
            mFrameSize = scanCamera.getPreviewSize();
            if (listener != null) {
                listener.onCameraOpened();
            }
        } else if (sdkCallback != null) {
            sdkCallback.onFail(1002, "open camera failed");
        }
    }

    /**
     * 开始预览; 预览 surface 还没准备好时, 等 surface 建立后再开始
     */
    protected void startPreview(PreviewStartListener listener) {
        if (!mSurfaceReady) {
            mPendingPreviewListener = listener;
            return;
        }
        if (scanCamera.startPreview(mSurfaceView.getHolder()) && listener != null) {
            listener.onPreviewStarted();
        }
    }

    protected void stopPreview() {
        if (scanCamera != null) {
            scanCamera.stopPreview();
        }
    }

    /**
     * delay 毫秒后取一帧识别
     */
    protected void takeOneShot(long delay) {
        final long session = sessionId;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scanCamera == null || session != sessionId) {
                    return;
                }
                scanCamera.takeOneShot(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(final byte[] data, Camera camera) {
                        final Point size = scanCamera.getPreviewSize();
                        final Rect clip = scanCamera.getClipRect();
                        if (size == null) {
                            return;
                        }
                        mFrameSize = size;
                        DECODE_EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                mDecodeTask.setFrame(session, data, size, clip, 90);
                                mDecodeTask.decode();
                            }
                        });
                    }
                });
            }
        }, delay);
    }

    public void setZoom(float factor) {
        if (scanCamera != null && !zooming) {
            scanCamera.setZoom(factor);
        }
    }

    public void openOrCloseFlash() {
        if (scanCamera != null) {
            scanCamera.setFlash(!scanCamera.isFlash());
        }
    }

    public boolean isFlash() {
        return scanCamera != null && scanCamera.isFlash();
    }

    /**
     * 把预览帧中的点 (相机方向) 换算为 view 中的点 (预览顺时针转 90 度显示)
     */
    protected Point toAbsolutePoint(Point point) {
        if (mFrameSize == null || mFrameSize.x == 0 || mFrameSize.y == 0) {
            return new Point(point);
        }
        float x = (mFrameSize.y - point.y) * (float) getWidth() / mFrameSize.y;
        float y = point.x * (float) getHeight() / mFrameSize.x;
        return new Point((int) x, (int) y);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (scanCamera != null && scanCamera.isOpen() && !scanCamera.isPreviewing()) {
            PreviewStartListener listener = mPendingPreviewListener;
            mPendingPreviewListener = null;
            startPreview(listener);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        stopPreview();
    }
}
