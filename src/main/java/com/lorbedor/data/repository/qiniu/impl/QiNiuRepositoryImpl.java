/*
 * Implements the upload repository by sending each request to the IQiniuService obtained from the
 * ApiServiceProxy, with the current session token from GlobalEntity as the first argument. The
 * proxy is asked for the service inside every method and the token is read at call time, so
 * nothing is held between calls apart from the two injected objects.
 */
package com.lorbedor.data.repository.qiniu.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.qiniu.IQiniuService;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class QiNiuRepositoryImpl implements IQiNiuRepository{

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public QiNiuRepositoryImpl(ApiServiceProxy mProxy, GlobalEntity mGlobalEntity) {
        this.mProxy = mProxy;
        this.mGlobalEntity = mGlobalEntity;
    }

    @Override
    public Observable<List<QiNiuInfo>> getQiNiuInfo(int expires) {
        return mProxy.getProxy(IQiniuService.class).getQiNiuToken(mGlobalEntity.getToken(), expires);
    }

    @Override
    public Observable<List<QiNiuInfo>> getNewQiNiuInfo(RequestBody body) {
        // Differs from getQiNiuInfo only in sending a prebuilt OkHttp RequestBody instead of an
        // expires value. Building that body is left to the caller.
        return mProxy.getProxy(IQiniuService.class).getQiNiuTokenNew(mGlobalEntity.getToken(), body);
    }

    @Override
    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String fileName) {
        return mProxy.getProxy(IQiniuService.class).convertMessageAttachment(mGlobalEntity.getToken(), fileName);
    }

    @Override
    public Observable<String> convertOtherAttachment(String fileName) {
        return mProxy.getProxy(IQiniuService.class).convertOtherAttachment(mGlobalEntity.getToken(), fileName);
    }

    @Override
    public Observable<String> getQiNiuPreviewUrl(String key) {
        return mProxy.getProxy(IQiniuService.class).getQiNiuPreviewUrl(mGlobalEntity.getToken(), key);
    }
}
