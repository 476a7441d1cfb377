/*
 * Loads project lists for a picker view by three routes: hidden projects of a relation, projects
 * of a company's field, and projects under a directory. Each route runs the matching TaskViewData
 * query through the same chain of RxUtil scheduler, destroy-binding and loading-view transformers.
 * Each emitted list goes to the one view method setData, so every route feeds the same display.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class CommonProjectPresenter<T extends ICommonProjectView>
        extends BasePresenter<T> implements ICommonProjectPresenter{

    /**
     * Single data source for all three queries; set once by the injected constructor.
     */
    private TaskViewData mTaskViewData;

    @Inject
    public CommonProjectPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getHiddenProject(String relationId) {
        // This subscriber ignores completion and errors, so the view only hears about lists that
        // arrive.
        mTaskViewData.getHiddenProjectsById(relationId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<Project>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Project> projectList) {
                        mView.setData(projectList);
                    }
                });
    }

    @Override
    public void getFieldProject(String companyId) {
        // Same pipeline as getHiddenProject, keyed by a company id instead of a relation id.
        mTaskViewData.getFieldProjects(companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<Project>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Project> projectList) {
                        mView.setData(projectList);
                    }
                });
    }

    @Override
    public void getProjectDirectoryById(String checkId, String projectId) {
        // Both ids go to the query unchanged; the presenter keeps no copy of the returned list and
        // only forwards it to setData.
        mTaskViewData.getProjectsByDirectoryId(checkId, projectId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<Project>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Project> projectList) {
                        mView.setData(projectList);
                    }
                });
    }
}
