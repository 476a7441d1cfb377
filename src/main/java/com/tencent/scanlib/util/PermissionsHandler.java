/*
 * Requests runtime permissions for an activity and reports the outcome through one stored
 * PermissionCallback. checkPermissions stores the callback and asks for the permissions; the
 * activity must pass its onRequestPermissionsResult to handlePermissionResult, which grants,
 * denies, or opens a dialog leading to the app settings page. handlePermissionResult and the
 * dialog buttons clear the stored callback once they have reported.
 */
package com.tencent.scanlib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHandler {

    private static final class PermissionsHolder {
        private static final PermissionsHandler instance = new PermissionsHandler();
    }

    /**
     * 权限回调
     */
    public interface PermissionCallback {
        /**
         * 授权成功的回调
         */
        void onGranted();

        /**
         * 授权失败的回调
         */
        void onDenied();
    }

    /**
     * Only one request is tracked; a second checkPermissions call replaces the callback of the
     * first.
     */
    private PermissionCallback callback;

    Dialog settingsDialog;

    public static PermissionsHandler getInstance() {
        return PermissionsHandler.PermissionsHolder.instance;
    }

    private PermissionsHandler() {

    }

    /**
     * When false, a denial goes straight to onDenied instead of the settings dialog.
     */
    public static boolean shouldShowSettingsDialog = true;

    /**
     * 检查权限
     */
    public void checkPermissions(final Activity activity, String[] permissions, final PermissionCallback callback) {
        // Below Android 6.0 permissions are granted at install time, so the callback is granted at
        // once without being stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
            return;
        }

        // With no activity or package manager neither callback method runs, so the caller gets no
        // answer.
        if (activity == null) {
            LogManager.getInstance().logError("PermissionsHandler","checkPermissions context is null");
            return;
        }

        PackageManager pm = activity.getPackageManager();
        if (pm == null) {
            LogManager.getInstance().logError("PermissionsHandler","checkPermissions packageManager is null");
            return;
        }

        this.callback = callback;

        List<String> unGrantedPermissions = new ArrayList<>();
        String packageName = activity.getPackageName();

        for (int i = 0; i < permissions.length; i++) {
            if (pm.checkPermission(permissions[i], packageName) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissions.add(permissions[i]);
            }
        }

        if (unGrantedPermissions.size() > 0) {
            // The full list is requested, not just the missing ones, under request code 100, which
            // handlePermissionResult checks.
            activity.requestPermissions(permissions, 100);
        } else {
            // When all were already granted the callback runs at once but stays stored until
            // clearCallback.
            callback.onGranted();
        }
    }

    /**
     * 处理权限申请结果
     * @param activity 弹窗的activity
     */
    public void handlePermissionResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (100 == requestCode) {
            boolean canNotUsePermission = false;
            // One denied entry is enough to fail; an empty result array counts as granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    canNotUsePermission = true;
                }
            }

            if (canNotUsePermission) {
                //弹出设置去权限框
                if (shouldShowSettingsDialog) {
                    showSettingsDialog(activity);
                } else if (callback != null) {
                    callback.onDenied();
                    clearCallback();
                }
            } else if (callback != null) {
                //成功
                callback.onGranted();
                clearCallback();
            }
        }
    }

    /**
     * 显示设置权限对话框
     * 若用户拒绝，返回失败，发给上层处理
     * @param activity 弹窗的activity
     */
    private void showSettingsDialog(final Activity activity) {
        final String packageName = activity.getPackageName();
        // The dialog is built once and reused until dismissDialog clears it; its listeners capture
        // the activity passed on that first build.
        if (settingsDialog == null) {
            settingsDialog = new AlertDialog.Builder(activity).setMessage("已禁用权限，请手动授予").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();
                    // Choosing settings clears the callback without calling onDenied, then opens
                    // this app's details page and closes the activity.
                    clearCallback();
                    Uri packageURI = Uri.parse("package:" + packageName);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    activity.startActivity(intent);
                    activity.finish();
                }

            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();

                    if (callback != null) {
                        callback.onDenied();
                    }
                    clearCallback();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The back key or a touch outside closes the dialog as 取消 does.
                    dismissDialog();

                    if (callback != null) {
                        callback.onDenied();
                    }
                    clearCallback();
                }
            }).create();
        }

        settingsDialog.show();
    }

    /**
     * 关闭设置权限对话框
     */
    private void dismissDialog() {
        if (settingsDialog != null) {
            // The field is reset after cancel, so the next showSettingsDialog builds a new dialog
            // for the current activity.
            settingsDialog.cancel();
            settingsDialog = null;
        }
    }

    /**
     * 清除回调
     */
    public void clearCallback() {
        if (callback != null) {
            callback = null;
        }
    }
}
