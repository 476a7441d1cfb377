/*
 * Contract for delegation data: paged list reads, add and edit calls that report success as a
 * Boolean, and a principal lookup that returns the raw response body for the caller to parse.
 */
package com.lorbedor.data.repository.workflow;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

import rx.Observable;

public interface IDelegationRepository {

    public Observable<List<DelegationListEntity>> getDelegationList(final int pageIndex, final int pageSize);

    public Observable<Boolean> addDelegation(final RequestBody body);

    public Observable<Boolean> editDelegation(final RequestBody body);

    Observable<ResponseBody> getListByPrincipals(@Body RequestBody param);
}
