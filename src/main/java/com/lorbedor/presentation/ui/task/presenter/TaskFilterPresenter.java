/*
 * Feeds a task filter screen with two things: the list of companies, including the user's own
 * entry, and a pair of task counts. The company list is converted to CompanyVM items, rendered and
 * also cached as JSON in preferences. The counts are passed straight to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class TaskFilterPresenter<T extends ITaskFilterView> extends BasePresenter<T> implements ITaskFilterPresenter {

    private final CompanyViewData mCompanyViewData;
    private final TaskViewData mTaskViewData;

    public TaskFilterPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void initCompanyData() {
        // The label string is read from resources on each call and passed to the company lookup.
        // The VM conversion is the last step, so the subscriber receives CompanyVM lists.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.error(mView))
                    .compose(bindToDestroyEvent())
                    .compose(VMUtil.toVMList(CompanyVM.class))
                    .subscribe(new Subscriber<List<CompanyVM>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<CompanyVM> companyVMs) {
                            // Each emitted list is rendered first, then serialized with Gson and
                            // stored under the key company_and_my_friends, so every emission
                            // overwrites the previously cached copy.
                            mView.renderCompanyList(companyVMs);
                            Gson gson = new Gson();
                            util().preferenceManager().put("company_and_my_friends", gson.toJson(companyVMs));
                        }
                    });
    }

    @Override
    public void getTaskUnStartFinishCount(boolean isshowTagTask) {
        // The first three arguments are fixed on every call; only isshowTagTask comes from the
        // caller, and the result goes to renderCount unchanged.
        mTaskViewData.getTwoTypeTaskCount("", "all", 0, isshowTagTask)
            .compose(RxUtil.common(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<TwoTypeTaskCount>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(TwoTypeTaskCount count) {
                    mView.renderCount(count);
                }
            });
    }
}
