/*
 * Implements the delegation contract by forwarding each call to the proxied delegation service
 * with the session token as the first argument. It keeps no state beyond the two injected
 * collaborators. The service and the token are looked up again on each call, so a token replaced
 * in GlobalEntity is used by the next call.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.workflow.IDelegationService;
import com.lorbedor.data.repository.workflow.IDelegationRepository;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class DelegationRepositoryImpl implements IDelegationRepository {

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    @Inject
    public DelegationRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Resolved on every call rather than cached.
     */
    private IDelegationService getService() {
        return mApiServiceProxy.getProxy(IDelegationService.class);
    }

    /**
     * Read when each repository method is invoked; an empty or null token is passed on unchanged.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<List<DelegationListEntity>> getDelegationList(int pageIndex, int pageSize) {
        return getService().getDelegationList(getToken(), pageIndex, pageSize);
    }

    @Override
    public Observable<Boolean> addDelegation(RequestBody body) {
        return getService().addDelegation(getToken(), body);
    }

    @Override
    public Observable<Boolean> editDelegation(RequestBody body) {
        return getService().editDelegation(getToken(), body);
    }

    @Override
    public Observable<ResponseBody> getListByPrincipals(RequestBody body) {
        // The response body is returned unparsed, leaving decoding to the caller.
        return getService().getListByPrincipals(getToken(), body);
    }
}
