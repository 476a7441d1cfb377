package com.lorbedor.presentation.util.qiniu;

import android.app.Application;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Uploads through the uploader; a photo or video taken for the upload is deleted afterwards when
 * the user chose not to keep them (system settings).
 */
public class QiNiuUploadManager implements IQiNiuUploadManager {
    /** User settings, written by the system settings screen. */
    static final String KEY_DELETE_UPLOAD_PHOTO = "DELETE_UPLOAD_PHOTO";
    static final String KEY_DELETE_UPLOAD_VIDEO = "DELETE_UPLOAD_VIDEO";

    private final Application mApplication;

    private final IQiNiuUploader mQiNiuUploader;

    public QiNiuUploadManager(Application application, IQiNiuUploader qiNiuUploader) {
        mApplication = application;
        mQiNiuUploader = qiNiuUploader;
    }

    @Override
    public Observable<QiNiuUploadResult> upload(QiNiuUploadInfo info, UpCancellationSignal cancellationSignal) {
        return upload(info, null, cancellationSignal);
    }

    @Override
    public Observable<QiNiuUploadResult> upload(QiNiuUploadInfo info, FileUploadGroupParam groupParam, UpCancellationSignal cancellationSignal) {
        IPreferenceManager preferenceManager = LorbedorApp.getInstance().getApplicationComponent().preferenceManager();
        boolean deletePhoto = preferenceManager.uGet(KEY_DELETE_UPLOAD_PHOTO, false);
        boolean deleteVideo = preferenceManager.uGet(KEY_DELETE_UPLOAD_VIDEO, false);
        return mQiNiuUploader.upload(mApplication, info, cancellationSignal, groupParam, deletePhoto, deleteVideo);
    }
}
