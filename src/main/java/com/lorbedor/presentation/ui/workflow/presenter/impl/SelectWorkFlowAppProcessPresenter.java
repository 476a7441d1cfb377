/*
 * Loads the process list for one app from the workflow view data and passes it to the view. The
 * request is composed with RxUtil.common, given the view, and then with the base presenter's
 * bindToDestroyEvent before subscribing. Only onNext reaches the view, and it passes the
 * mWorkFlowProcesses field of each emitted result.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowAppProcessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class SelectWorkFlowAppProcessPresenter<T extends ISelectWorkFlowAppProcessView> extends BasePresenter<T> implements ISelectWorkFlowAppProcessPresenter {

    /**
     * Source of the app process list, supplied once through the constructor.
     */
    private final WorkflowViewData mWorkFlowViewData;

    public SelectWorkFlowAppProcessPresenter(WorkflowViewData workFlowViewData) {
        mWorkFlowViewData = workFlowViewData;
    }

    @Override
    public void getProcessList(String appId, String appName) {
        // the view data takes the two arguments in reverse order
        mWorkFlowViewData.getAppProcessList(appName, appId).compose(RxUtil.common(mView)).compose(this.bindToDestroyEvent()).subscribe(new Subscriber<WorkFlowProcessOutData>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(WorkFlowProcessOutData data) {
                // Runs once for each emitted result and hands over only that result's process
                // list.
                mView.renderAppProcessData(data.mWorkFlowProcesses);
            }});
    }

}
