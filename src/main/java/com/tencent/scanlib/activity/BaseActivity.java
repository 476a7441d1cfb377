package com.tencent.scanlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 扫码页的基类
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStartupHook();
    }

    /**
     * onCreate 开始时回调
     */
    protected abstract void onStartupHook();

    /**
     * 从相册选图识别
     */
    protected abstract void prepareGalleryPick();

    /**
     * 布局中相册按钮的点击
     */
    public void album(View view) {
        prepareGalleryPick();
    }
}
