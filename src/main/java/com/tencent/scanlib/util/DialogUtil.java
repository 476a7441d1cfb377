package com.tencent.scanlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.tencent.scanlib.model.DialogConfig;

/**
 * 提示对话框
 */
public class DialogUtil {

    /**
     * 建立一个显示 config.message 的等待对话框, 由调用方在需要时 show
     */
    @SuppressWarnings("deprecation")
    public static Dialog showDialog(Activity activity, DialogConfig config, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(config.message);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
