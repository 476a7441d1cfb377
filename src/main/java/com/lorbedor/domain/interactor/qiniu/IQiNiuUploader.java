package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Contract for pushing one file to Qiniu storage and reporting progress and the final result as a
 * stream of QiNiuUploadResult values.
 */
public interface IQiNiuUploader{
    /**
     * 七牛上传
     * @param cancellationSignal 上传取消标识
     * @param isNeedDeletePhoto  拍照时候 为 true 删除文件 否则 不需删除
     */
    Observable<QiNiuUploadResult> upload(Application application, QiNiuUploadInfo qiNiuUploadInfo, UpCancellationSignal cancellationSignal, FileUploadGroupParam mFileUploadGroupParam, boolean isNeedDeletePhoto, boolean isNeedDeleteVideo);

    /**
     * Name suggests refreshing the upload token when it has expired; behaviour lives in
     * implementations.
     */
    void checkTokenExpires();
}
