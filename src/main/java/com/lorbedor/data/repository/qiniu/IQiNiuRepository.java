/*
 * Declares the operations for obtaining upload info lists, converting attachments by file name and
 * getting a preview URL by key, each delivered as an RxJava Observable.
 */
package com.lorbedor.data.repository.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface IQiNiuRepository {
    Observable<List<QiNiuInfo>> getQiNiuInfo(int expires);
    Observable<List<QiNiuInfo>> getNewQiNiuInfo(RequestBody body);
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(String fileName);

    Observable<String> convertOtherAttachment(String fileName);

    Observable<String> getQiNiuPreviewUrl(String key);

}
