/*
 * Fetches the new to-do counts through the workflow data source and passes the WorkFlowUnreadCount
 * to the view's tab count refresh. The request is composed with the view-bound RxUtil transformer
 * and the destroy binding, and failures are left to SimpleSubscriber.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * 新待办主界面
 */

public class NewWorkFlowToDoActivityPresenter<T extends INewWorkFlowToDoActivityView> extends BasePresenter<T> implements INewWorkFlowToDoActivityPresenter {
    /**
     * Source of the new to-do count request.
     */
    private final WorkflowViewData mWorkFlowViewData;

    public NewWorkFlowToDoActivityPresenter(WorkflowViewData mWorkFlowViewData) {
        this.mWorkFlowViewData = mWorkFlowViewData;
    }

    @Override
    public void getWorkFlowCount() {
        mWorkFlowViewData.getWorkFlowNewToDoCount().compose(RxUtil.<WorkFlowUnreadCount>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkFlowUnreadCount>() {
                    @Override
                    public void onNext(WorkFlowUnreadCount workFlowUnreadCount) {
                        // Only onNext is overridden; each emitted count is passed to the view
                        // unchanged.
                        mView.refreshTabCount(workFlowUnreadCount);
                    }
                });
    }
}
