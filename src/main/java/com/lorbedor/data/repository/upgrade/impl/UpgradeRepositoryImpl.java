/*
 * Forwards the two upgrade checks and a raw fetch by URL to the upgrade service obtained from the
 * proxy on every call. Unlike the search repository, no token is added, and results are returned
 * unchanged.
 */
package com.lorbedor.data.repository.upgrade.impl;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.upgrade.IUpgradeService;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

public class UpgradeRepositoryImpl implements IUpgradeRepository {
	private final ApiServiceProxy mApiServiceProxy;

	@Inject
	public UpgradeRepositoryImpl(ApiServiceProxy apiServiceProxy) {
		mApiServiceProxy = apiServiceProxy;
	}

	@Override
	public Observable<UpgradeInfo> checkUpgrade(String appId, int state, String platform) {
		return mApiServiceProxy.getProxy(IUpgradeService.class).checkUpgrade(appId, state, platform);
	}

	@Override
	public Observable<UpgradeInfo> checkLCPUpgrade(String appId, int extState, String platform) {
		return mApiServiceProxy.getProxy(IUpgradeService.class).checkLCPUpgrade(appId, extState, platform);
	}

    @Override
    public Observable<ResponseBody> getPrivateApiInfo(String url) {
        // The raw ResponseBody is handed back as is, so the caller must parse it and close it.
        return mApiServiceProxy.getProxy(IUpgradeService.class).getPrivateApiInfo(url);
    }
}
