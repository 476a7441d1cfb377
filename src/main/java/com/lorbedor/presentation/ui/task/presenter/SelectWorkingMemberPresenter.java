/*
 * Fetches collaborating members for the member picker in two ways. getWorkingWithMe requests
 * members without a company id and caches the result in mResponse. It then only signals the view,
 * which reads the data back through getResponse. getWorkingWithMeAndSubordinate joins a company's
 * subordinates with its working members and passes both straight to the view without touching the
 * cache. Both calls show a loading view, report errors to the view and end with the destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class SelectWorkingMemberPresenter<T extends ISelectWorkingMemberView> extends BasePresenter<T> implements ISelectWorkingMemberPresenter {
    /**
     * Set only by getWorkingWithMe. It stays null until that call's first result arrives, and the
     * company-scoped call leaves it unchanged.
     */
    private TeamWorkMemberCollection mResponse;
    private TaskViewData mTaskViewData;
    private ContactViewData mContactViewData;

    public SelectWorkingMemberPresenter(TaskViewData mTaskViewData, ContactViewData mContactViewData) {
        this.mTaskViewData = mTaskViewData;
        this.mContactViewData = mContactViewData;
    }

    @Override
    public void getWorkingWithMe() {
        // Passes null as the company id, unlike getWorkingWithMeAndSubordinate, which forwards the
        // caller's id.
        mTaskViewData.selectWorkingMember(null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TeamWorkMemberCollection>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TeamWorkMemberCollection response) {
                        mResponse = response;
                        // The view receives no argument, so the cache has to be assigned before
                        // this call for getResponse to return the new data.
                        mView.loadOnlyMemberData();
                    }
                });
    }

    @Override
    public void getWorkingWithMeAndSubordinate(String companyId) {
        // zip waits until both requests have emitted and pairs their first values. If either
        // request fails, the combined stream fails and the view receives nothing.
        Observable.zip(mContactViewData.getTaskSubordinate(companyId), mTaskViewData.selectWorkingMember(companyId), new Func2<List<Contact>, TeamWorkMemberCollection, TaskSelectCollection>() {
            @Override
            public TaskSelectCollection call(List<Contact> contacts, TeamWorkMemberCollection response) {
                return new TaskSelectCollection(contacts, response);
            }
        })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TaskSelectCollection>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskSelectCollection collection) {
                        mView.loadCompleteData(collection.mContactList, collection.mResponse);
                    }
                });
    }

    @Override
    public TeamWorkMemberCollection getResponse() {
        return mResponse;
    }

    /**
     * 下属与协作成员的组合结果
     */
    static class TaskSelectCollection {
        public TaskSelectCollection(List<Contact> mContactList, TeamWorkMemberCollection mResponse) {
            this.mContactList = mContactList;
            this.mResponse = mResponse;
        }

        public List<Contact> mContactList;
        public TeamWorkMemberCollection mResponse;
    }

}
