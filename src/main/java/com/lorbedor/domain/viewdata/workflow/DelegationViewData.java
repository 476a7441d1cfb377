/*
 * Thin pass-through over an IDelegationRepository: each method hands its arguments unchanged to
 * the repository method of the same name and returns that Observable without mapping. Paging,
 * request content and error handling are therefore whatever the repository does. The repository is
 * supplied once through the constructor and kept in a public field.
 */
package com.lorbedor.domain.viewdata.workflow;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.data.repository.workflow.IDelegationRepository;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class DelegationViewData {

    public IDelegationRepository mDelegationRepository;

    public DelegationViewData(IDelegationRepository mDelegationRepository) {
        this.mDelegationRepository = mDelegationRepository;
    }

    public Observable<List<DelegationListEntity>> getDelegationList(int pageIndex, int pageSize) {
        return mDelegationRepository.getDelegationList(pageIndex, pageSize);
    }

    public Observable<Boolean> addDelegation(RequestBody requestBody) {
        return mDelegationRepository.addDelegation(requestBody);
    }

    /**
     * The result stays a raw ResponseBody, so the subscriber must read and parse it itself.
     */
    public Observable<ResponseBody> getListByPrincipals(RequestBody requestBody) {
        return mDelegationRepository.getListByPrincipals(requestBody);
    }

    public Observable<Boolean> editDelegation(RequestBody requestBody) {
        return mDelegationRepository.editDelegation(requestBody);
    }
}
