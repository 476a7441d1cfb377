/*
 * Implements the action contract by forwarding each call to an IActionService taken from the
 * injected ApiServiceProxy, adding the token held in GlobalEntity to every request.
 */
package com.lorbedor.data.repository.action.impl;

import android.content.Context;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.action.IActionService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.util.BuildInfoUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class ActionRepository implements IActionRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public ActionRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * The service is fetched from the proxy on every call, not kept in a field, so each request
     * uses whatever getProxy returns at that moment.
     */
    private IActionService getService() {
        return mApiServiceProxy.getProxy(IActionService.class);
    }

    @Override
    public Observable<Boolean> updateActionInfo(Context context) {
        // Device identity, location and OS details are read from BuildInfoUtil at call time, so a
        // later call reports fresh values; getDeviceId and getImei need the Context passed in.
        return getService().updateActionInfo(getToken(), BuildInfoUtil.DEVICE_INFO, BuildInfoUtil.DEVICE_MODEL, BuildInfoUtil.getDeviceId(context), BuildInfoUtil.getImei(context), BuildInfoUtil.getLngLat(), BuildInfoUtil.getOS(), BuildInfoUtil.getOSVersion());
    }

    @Override
    public Observable<Boolean> addLog(RequestBody requestBody) {
        return getService().addLog(getToken(), requestBody);
    }

    private String getToken() {
        // With no GlobalEntity injected the token is an empty string, so the request is still
        // built and sent instead of failing here.
        return mGlobalEntity != null ? mGlobalEntity.getToken() : "";
    }
}
