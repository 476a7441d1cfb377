/*
 * Loads one page of to-do filter entries by posting a JSON body with page index, page size and
 * mapped type to the workflow view data, then renders the returned list. The request and its
 * callbacks share mPageIndex. It is set before the request is sent, rolled back when a next-page
 * request fails, and read in onNext to tell the view whether the page is the first one. Loading is
 * turned off on both completion and error.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowToDoFilterFirstView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class WorkFlowToDoFilterFirstPresenter<T extends IWorkFlowToDoFilterFirstView> extends BasePresenter<T> implements IWorkFlowToDoFilterFirstPresenter {

    /**
     * Page number of the latest request: 0 before any call, then 1 or higher.
     */
    private int mPageIndex = 0;
    private final WorkflowViewData mWorkFlowViewData;
    private final APKViewData mApkViewData;

    public WorkFlowToDoFilterFirstPresenter(WorkflowViewData workFlowViewData, APKViewData apkViewData) {
        this.mWorkFlowViewData = workFlowViewData;
        this.mApkViewData = apkViewData;
    }

    @Override
    public void getAppAndProcess(int appType, boolean refresh) {
        // A false refresh restarts at page 1 and a true refresh advances one page, so calls with
        // false then true send pageIndex 1 and then 2.
        if (!refresh) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageIndex", mPageIndex);
        jsonObject.put("pageSize", 50);

        // map the local list type to the type the filter request expects
        switch (appType) {
            // Example mappings: 4 is sent as 5, 6 as 4, 5 as 0, and both 7 and 3 as 3; any other
            // value is sent unchanged.
            case 6:
                appType = 4;
                break;
            case 7:
            case 3:
                appType = 3;
                break;
            case 4:
                appType = 5;
                break;
            case 5:
                appType = 0;
                break;
        }

        jsonObject.put("type", appType);
        String json = jsonObject.toJSONString();
        L.d("获取审批筛选流程列表，json数据:" + json);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Copies refresh into a final local so the anonymous subscriber can tell whether this call
        // advanced the page.
        final boolean nextPage = refresh;
        mWorkFlowViewData.getToDoListFilter(body).compose(RxUtil.common(mView)).compose(this.bindToDestroyEvent()).subscribe(new Subscriber<List<WorkFlowToDoFilterAppProcess>>() {
            @Override
            public void onCompleted() {
                // Loading is cleared on completion, and also on error below.
                mView.setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                L.d("获取审批筛选流程列表失败:" + e);
                if (nextPage) {
                    // Undoes the increment so the next paging call asks for the same page again; a
                    // reset to page 1 is left as it is.
                    mPageIndex--;
                }
                mView.setLoading(false);
            }

            @Override
            public void onNext(List<WorkFlowToDoFilterAppProcess> appProcesses) {
                // mPageIndex is read when onNext runs, so the flag is true only for page 1.
                mView.renderApps(appProcesses, mPageIndex == 1);
            }
        });
    }

}
