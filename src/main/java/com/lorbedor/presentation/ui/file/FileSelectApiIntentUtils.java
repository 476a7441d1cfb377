package com.lorbedor.presentation.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

/**
 * All-files access (Android 11, API 30, and later) for the local file pickers.
 */
public class FileSelectApiIntentUtils {

    /**
     * True when the files can be read now; otherwise opens the system page that grants all-files
     * access and returns false, so the caller checks again when it resumes.
     */
    public static boolean checkAndRequStorageManagerPermission(Activity activity) {
        if (checkAPI30AllFileStorageManagerPermission(activity)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        activity.startActivity(intent);
        return false;
    }

    /**
     * Below API 30 the storage permission is enough, so this is true there.
     */
    public static boolean checkAPI30AllFileStorageManagerPermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
    }
}
