/*
 * Passes an IMEI to IAttanceService.uploadAttanceConfig through ApiServiceProxy and returns the
 * resulting Observable. Unlike the other repositories here, it sends no session token from
 * GlobalEntity.
 */
package com.lorbedor.data.repository.attanceconfig.impl;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;
import com.lorbedor.data.net.attanceconfig.IAttanceService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;

import rx.Observable;

public class AttanceRepositoryImpl implements IAttanceServiceRepository {

    ApiServiceProxy mApiServiceProxy;

    public AttanceRepositoryImpl(ApiServiceProxy apiServiceProxy) {
        this.mApiServiceProxy = apiServiceProxy;
    }

    @Override
    public Observable<AttanceResult> uploadAttanceConfig(String imei) {
        return mApiServiceProxy.getProxy(IAttanceService.class).uploadAttanceConfig(imei);
    }
}
