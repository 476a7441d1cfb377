/*
 * Forwards application requests to the IApplicationService obtained from ApiServiceProxy and
 * returns the service's Observable unchanged. Every call puts the session token from GlobalEntity
 * first. The calls cover fetching an OAuth2 callback URL, exchanging a code for an app token, and
 * two app listings.
 */
package com.lorbedor.data.repository.app.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.net.app.IApplicationService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;

import rx.Observable;

public class ApplicationRepositoryImpl implements IApplicationRepository {

    /**
     * Both collaborators are set only by the constructor and are not null-checked, so a null one
     * fails with a NullPointerException on first use.
     */
    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    public ApplicationRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity){
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<AppCallbackUrl> getAppCallbackUrl(String appKey, String username) {
        // The token is read when this method runs, not when the Observable is subscribed, so a
        // token that changes in between is not picked up.
        return mApiServiceProxy.getProxy(IApplicationService.class)
                .getAppOauth2Url(mGlobalEntity.getToken(), appKey, username);
    }

    @Override
    public Observable<AppAuthEntity> getAppToken(String code, String appKey) {
        return mApiServiceProxy.getProxy(IApplicationService.class)
                .getAppOauth2AccessToken(mGlobalEntity.getToken(), code, appKey);
    }

    @Override
    public Observable<RecentInstalledApps> getRecentInstalledApps() {
        return mApiServiceProxy.getProxy(IApplicationService.class)
                .getRecentlyInstalledApps(mGlobalEntity.getToken());
    }

    @Override
    public Observable<AccountApps> getAccountApps() {
        return mApiServiceProxy.getProxy(IApplicationService.class)
                .getAccountApps(mGlobalEntity.getToken());
    }
}
