/*
 * Looks up role users for a keyword by calling the IUserService from the ApiServiceProxy, with the
 * session token read from GlobalEntity at call time.
 */
package com.lorbedor.data.repository.role.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.role.IRoleRepository;

import java.util.List;

import rx.Observable;

public class RoleRepositoryImpl implements IRoleRepository {

    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    public RoleRepositoryImpl(ApiServiceProxy apiServiceProxy,GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    private IUserService getUserService() {
        return mApiServiceProxy.getProxy(IUserService.class);
    }

    @Override
    public Observable<List<Contact>> getAllRoles(String keywords) {
        // Only keywords comes from the caller. The two numeric arguments are fixed at -1 and 20.
        return getUserService().getRoleUsers(mGlobalEntity.getToken(),keywords,-1,20);
    }
}
