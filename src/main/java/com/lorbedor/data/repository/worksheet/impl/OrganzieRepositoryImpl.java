/*
 * Repository that forwards organization and project-role queries to the IOrganizedService network
 * interface, which it gets from ApiServiceProxy, passing the session token held by GlobalEntity as
 * the first argument of every call. Each public method resolves the service and reads the token at
 * call time. It then returns the service's Observable as is, with no mapping or caching here.
 */
package com.lorbedor.data.repository.worksheet.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.worksheet.IOrganizedService;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class OrganzieRepositoryImpl implements IOrganzieRepository {
    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    @Inject
    public OrganzieRepositoryImpl(ApiServiceProxy apiServiceProxy,
                                  GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    /**
     * Asked from the proxy on each call rather than kept in a field, so every request uses
     * whatever the proxy hands out at that moment.
     */
    private IOrganizedService getService() {
        return mApiServiceProxy.getProxy(IOrganizedService.class);
    }

    /**
     * Read per request, so a token changed in GlobalEntity after this repository is built is used
     * by the next call.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<ArrayList<ProjectRole>> getProjectRoles(
            String projectId, String keywords, int pageSize, int pageIndex) {
        return getService().getProjectRoles(getToken(), projectId, keywords, pageSize,
                pageIndex);
    }

    @Override
    public Observable<ContactProjectRolesData> getProjectRolesByAccountId(
            RequestBody body) {
        return getService().getProjectRolesByAccountId(getToken(), body);
    }

    @Override
    public Observable<ArrayList<ProjectRole>> getOrgRoleGroups(
            String organzieId) {
        return getService().getOrgRoleGroups(getToken(), organzieId);
    }

    @Override
    public Observable<ArrayList<ProjectRole>> getOrganizesV2(
            RequestBody body) {
        return getService().getOrganizesV2(getToken(), body);
    }
}
