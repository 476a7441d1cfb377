package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialogs of the download and upload list.
 */
public interface IDownloadDialogUtil {
    void showDialog(Activity activity, IDownloadDialogUtilDialogClickCallBack callBack);

    Dialog showDownloadDialog(Activity activity, String filePath, String name, long fileSize, boolean isBackDownload);

    interface IDownloadDialogUtilDialogClickCallBack {
        void dialogClick();
    }
}
