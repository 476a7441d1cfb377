package com.tencent.scanlib.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的后置相机: 打开, 预览, 取单帧, 对焦, 缩放与闪光灯
 */
@SuppressWarnings("deprecation")
public class ScanCamera {

    private static final String TAG = "ScanCamera";

    private Camera mCamera;

    private boolean mPreviewing;

    private boolean mFlash;

    public boolean isOpen() {
        return mCamera != null;
    }

    public boolean isPreviewing() {
        return mPreviewing;
    }

    public boolean open() {
        if (mCamera != null) {
            return true;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed: " + e.getMessage());
            mCamera = null;
        }
        return mCamera != null;
    }

    public boolean startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return false;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.startPreview();
            mPreviewing = true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed: " + e.getMessage());
            mPreviewing = false;
        }
        return mPreviewing;
    }

    public void stopPreview() {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
        }
        mPreviewing = false;
    }

    public void release() {
        stopPreview();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        mFlash = false;
    }

    /**
     * 预览帧尺寸 (相机方向, 未旋转)
     */
    public Point getPreviewSize() {
        if (mCamera == null) {
            return null;
        }
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        return size == null ? null : new Point(size.width, size.height);
    }

    /**
     * 取下一帧预览数据 (NV21)
     */
    public void takeOneShot(Camera.PreviewCallback callback) {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * 单指触摸时自动对焦
     */
    public void handleFocus(MotionEvent event) {
        if (mCamera == null || !mPreviewing || event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        try {
            mCamera.cancelAutoFocus();
            mCamera.autoFocus(null);
        } catch (RuntimeException e) {
            Log.e(TAG, "auto focus failed: " + e.getMessage());
        }
    }

    /**
     * 放大或缩小一级
     */
    public void zoom(boolean zoomIn) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom() + (zoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * 按倍率设置缩放 (1 为不缩放)
     */
    public void setZoom(float factor) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<Integer> ratios = parameters.isZoomSupported() ? parameters.getZoomRatios() : null;
        if (ratios == null || ratios.isEmpty()) {
            return;
        }
        int target = (int) (factor * 100);
        int index = 0;
        for (int i = 0; i < ratios.size(); i++) {
            if (ratios.get(i) <= target) {
                index = i;
            }
        }
        parameters.setZoom(Math.min(index, parameters.getMaxZoom()));
        mCamera.setParameters(parameters);
    }

    public boolean isFlash() {
        return mFlash;
    }

    public void setFlash(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
            mFlash = on;
        }
    }

    /**
     * 整个预览帧作为识别区域
     */
    public Rect getClipRect() {
        Point size = getPreviewSize();
        return size == null ? null : new Rect(0, 0, size.x, size.y);
    }
}
