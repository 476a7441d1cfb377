/*
 * Shows toasts through the application context, behind one switch that silences every show method.
 * The singleton variant reuses one Toast object, so a later call replaces the text of the toast
 * already shown. The other variants create a new toast on every call. Each resource-id overload
 * resolves its string and delegates to the matching text overload.
 */
package com.lorbedor.presentation.util.toast;

import android.app.Application;
import android.widget.Toast;

import javax.inject.Singleton;

/**
 * Toast工具类
 */
@Singleton
public class ToastorImpl implements IToastor {

    /**
     * Starts true. When set false, every show method returns without showing anything.
     */
    private boolean mIsShow = true;

    /**
     * Created on the first showSingletonToast call and reused afterwards. showToast and
     * showLongToast never touch it.
     */
    private Toast mToast;

    private final Application mApplication;

    public ToastorImpl(Application application) {
        this.mApplication = application;
    }

    @Override
    public void showSingletonToast(int resId) {
        showSingletonToast(mApplication.getResources().getString(resId));
    }

    /**
     * 重复调用只有最后一次调用生效
     */
    @Override
    public void showSingletonToast(String text) {
        if (!mIsShow) {
            return;
        }

        if (mToast == null) {
            mToast = Toast.makeText(mApplication, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            // Duration is reset on reuse, so the shared toast keeps the short duration.
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    @Override
    public void showToast(int resId) {
        showToast(mApplication.getResources().getString(resId));
    }

    /**
     * 显示时间较短的Toast
     */
    @Override
    public void showToast(String text) {
        if (!mIsShow) {
            return;
        }

        Toast.makeText(mApplication, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongToast(int resId) {
        showLongToast(mApplication.getResources().getString(resId));
    }

    /**
     * 显示时间较长的Toast
     */
    @Override
    public void showLongToast(String text) {
        if (!mIsShow) {
            return;
        }

        Toast.makeText(mApplication, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isShow() {
        return mIsShow;
    }

    @Override
    public void setIsShow(boolean isShow) {
        this.mIsShow = isShow;
    }
}
