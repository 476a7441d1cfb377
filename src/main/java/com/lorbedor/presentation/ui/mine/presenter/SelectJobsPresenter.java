/*
 * Fetches one page of jobs for a project to feed a load-more list. onFetchListData reads
 * mProjectId together with the inherited page and pageSize, so setProjectId has to be called
 * before the first fetch.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectJobsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class SelectJobsPresenter<T extends ISelectJobsView> extends BaseLoadMorePresenter<T, CompanyJobVM> implements ISelectJobsPresenter {

    private final CompanyViewData mCompanyData;
    /**
     * Null until setProjectId is called.
     */
    private String mProjectId;

    public SelectJobsPresenter(CompanyViewData companyData) {
        mCompanyData = companyData;
    }

    @Override
    public Observable<List<CompanyJobVM>> onFetchListData() {
        // The page is fetched asynchronously, errors go to the view, and the stream stops when the
        // view is destroyed. Each item is then mapped into a CompanyJobVM.
        return mCompanyData.getCompanyJobs(mProjectId, page, pageSize)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(CompanyJobVM.class));
    }

    @Override
    public void setProjectId(String projectId) {
        this.mProjectId = projectId;
    }
}
