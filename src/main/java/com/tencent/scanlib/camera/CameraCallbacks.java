package com.tencent.scanlib.camera;

/**
 * 相机回调
 */
public class CameraCallbacks {

    public interface CameraOpenListener {
        void onCameraOpened();
    }
}
