package com.lorbedor.presentation.util.qiniu;

import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Uploads files to the file store, reporting progress and the stored file.
 */
public interface IQiNiuUploadManager {
    Observable<QiNiuUploadResult> upload(QiNiuUploadInfo info, UpCancellationSignal cancellationSignal);

    Observable<QiNiuUploadResult> upload(QiNiuUploadInfo info, FileUploadGroupParam groupParam, UpCancellationSignal cancellationSignal);
}
