/*
 * Backs the task home screen: it queues the unread-count background work, loads the company list,
 * and finds which project's settings to show. getDefaultProjectSetting starts the settings chain.
 * An empty project id sends the view to its empty screen; otherwise the id goes to the view and
 * then to getSettings, whose list goes to isSubordniteEmpty. Each request is composed with RxUtil
 * transformers and bound to the presenter's destroy event. The subscribers' own onError methods
 * are empty, so any error display comes from the composed RxUtil transformers.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class TaskPresenter<T extends ITaskView> extends BasePresenter<T> implements ITaskPresenter {

    private final TaskViewData mTaskViewData;

    private CompanyViewData mCompanyViewData;

    public TaskPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        super();
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateUnreadCount() {
        // Queues the unread-count work with the view's context and an empty Intent, so no extras
        // are passed from here.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public void getCompanyList() {
        // Nothing is cached in the presenter; each call subscribes to getCompanies again and hands
        // the list straight to loadCompanies.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.loadCompanies(companies);
                    }
                });
    }

    @Override
    public void getDefaultProjectSetting() {
        mTaskViewData.getDefaultProjectOfSetting()
                .compose(RxUtil.<String>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String projectId) {
                        // TextUtils.isEmpty treats both null and "" as having no default project.
                        if (TextUtils.isEmpty(projectId)) {
                            mView.intoEmptyActivity();
                        } else {
                            // setProjectId runs synchronously before the settings request starts,
                            // so the view already holds the id when isSubordniteEmpty is called
                            // later.
                            mView.setProjectId(projectId);
                            getSettings(projectId);
                        }
                    }
                });
    }

    @Override
    public void getSettings(String projectId) {
        mTaskViewData.getSettings(projectId)
                .compose(RxUtil.<List<SubordniteTaskSetting>>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<SubordniteTaskSetting>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SubordniteTaskSetting> data) {
                        // The whole settings list is passed on; the view decides what counts as
                        // empty.
                        mView.isSubordniteEmpty(data);
                    }
                });
    }
}
