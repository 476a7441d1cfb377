/*
 * Loads delegations page by page and lets one entry's status be changed. pageIndex is shared
 * state: refresh resets it to 1 and load-more increments it. The single getDelegations request
 * reads it both to ask for that page and, on reply, to decide whether to replace the list or
 * append to it. Editing a status sends the entry's own fields with the new status and reloads from
 * the first page on success.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.data.model.net.workflow.EditDelegateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IDelegateListPresenter;
import com.lorbedor.presentation.ui.workflow.view.IDelegateListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 待办委托列表
 */

public class DelegateListPresenter<T extends IDelegateListView> extends BasePresenter<T> implements IDelegateListPresenter {
    /**
     * Also sets the has-more flag: a page holding exactly 10 entries means more may follow.
     */
    private final int pageSize = 10;
    /**
     * 1-based number of the last requested page.
     */
    private int pageIndex = 1;

    private final DelegationViewData mDelegationViewData;

    public DelegateListPresenter(DelegationViewData mDelegationViewData) {
        this.mDelegationViewData = mDelegationViewData;
    }

    @Override
    public void resume() {
        // Each resume reloads from the first page.
        getDelegationList();
    }

    @Override
    public void getDelegationList() {
        refreshDelegationList();
    }

    @Override
    public void refreshDelegationList() {
        pageIndex = 1;
        getDelegations();
    }

    @Override
    public void loadMoreDelegationList() {
        // Advanced before the request; a failed load rolls it back in onError.
        pageIndex ++;
        getDelegations();
    }

    @Override
    public void editDelegation(DelegationListEntity entity, int status) {
        // Rebuilds the body from the entity's own dates, trustee account and company, replacing
        // only the status; the trustee must not be null.
        RequestBody body = generateBody(entity.getStartDate(), entity.getEndDate(), entity.getTrustee().getAccountId(), entity.getCompanyId(), entity.getId(), status);
        mDelegationViewData.editDelegation(body).compose(RxUtil.<Boolean>common(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    refreshDelegationList();
                } else {
                    Toastor.showToast(mView.context(), "失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void getDelegations() {
        mDelegationViewData.getDelegationList(pageIndex, pageSize).compose(RxUtil.<List<DelegationListEntity>>common(mView))
                .compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<List<DelegationListEntity>>() {
            @Override
            public void onNext(List<DelegationListEntity> entities) {
                // Page 1 replaces the list and later pages append to it. With 10 per page, 10
                // results pass hasMore true and 7 pass false. An empty first page calls finishView
                // and still puts the empty list.
                if (pageIndex == 1) {
                    if (entities.size() == 0) {
                        mView.finishView();
                    }
                    mView.putDelegationList(entities, entities.size() == pageSize);
                } else {
                    mView.loadMoreDelegation(entities, entities.size() == pageSize);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment. For example, a failed page 3 sets pageIndex back
                // to 2, so the next load-more asks for page 3 again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                super.onError(e);
            }
        });
    }

    private RequestBody generateBody(String startDate, String endDate, String accountId, String networkId, String delegateId, int status) {
        EditDelegateEntity editDelegateEntity = new EditDelegateEntity();
        editDelegateEntity.setEndDate(endDate);
        editDelegateEntity.setCompanyId(networkId);
        editDelegateEntity.setId(delegateId);
        editDelegateEntity.setStatus(status);
        editDelegateEntity.setTrustee(accountId);
        editDelegateEntity.setStartDate(startDate);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(editDelegateEntity));
    }
}
