/*
 * On every resume, checks whether the user has any workflow delegations and passes only that
 * yes-or-no answer to the view.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoPagerPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

public class NewWorkFlowToDoPagerPresenter<T extends INewWorkFlowToDoPagerView> extends BasePresenter<T> implements INewWorkFlowToDoPagerPresenter {

    private DelegationViewData mViewData;

    public NewWorkFlowToDoPagerPresenter(DelegationViewData viewData) {
        mViewData = viewData;
    }

    /**
     * Each resume queries again, so a delegation added or removed elsewhere shows up when the
     * screen returns.
     */
    @Override
    public void resume() {
        getDelegations();
    }

    @Override
    public void getDelegations() {
        // Requests page 1 with page size 10; only emptiness is tested, so the first page is enough
        // to give the answer.
        mViewData.getDelegationList(1, 10)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<DelegationListEntity>>applyAsySchedulers())
                .compose(RxUtil.<List<DelegationListEntity>>loadingView(mView))
                .compose(RxUtil.<List<DelegationListEntity>>error(mView))
                .subscribe(new SimpleSubscriber<List<DelegationListEntity>>() {
                    @Override
                    public void onNext(List<DelegationListEntity> delegationListEntities) {
                        // A null or empty list reports false, and any entry reports true.
                        mView.hasDelegations(delegationListEntities != null && delegationListEntities.size() != 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.d("qeqweqwe", e.getMessage());
                    }
                });
    }
}
