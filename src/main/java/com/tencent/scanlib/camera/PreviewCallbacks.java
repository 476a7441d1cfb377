package com.tencent.scanlib.camera;

/**
 * 预览回调
 */
public class PreviewCallbacks {

    public interface PreviewStartListener {
        void onPreviewStarted();
    }
}
