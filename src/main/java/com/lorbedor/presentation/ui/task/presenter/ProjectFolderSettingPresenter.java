/*
 * Backs the screen for placing a project in a company folder: listing the company's project
 * folders, creating a new folder and moving a project into one, each through TaskViewData. All
 * three use the same chain order, with the destroy binding applied before RxUtil's error and
 * loading steps. Each reports only success to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFolderSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectFolderSettingPresenter<T extends IProjectFolderSettingView>
    extends BasePresenter<T> implements IProjectFolderSettingPresenter {

    private TaskViewData mTaskViewData;

    public ProjectFolderSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectOfCompany(String companyId) {
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView))
            .compose(RxUtil.loadingView(mView))
            .subscribe(new Subscriber<FolderAndFileCollection>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(FolderAndFileCollection folderAndFileCollection) {
                    // Only the folder part of the collection reaches the view; nothing else in it
                    // is passed on.
                    mView.loadData(folderAndFileCollection.mProjectFolders);
                }
            });
    }

    @Override
    public void createProjectFolder(String parentProjectId, int type, String name, String companyId) {
        // Parent id, type and name go through unchanged, and the whole response is handed to the
        // view so it can show the new folder.
        mTaskViewData.createProjectFolder(parentProjectId, type, name, companyId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView))
            .compose(RxUtil.loadingView(mView))
            .subscribe(new Subscriber<CreateProjectFolderResponse>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CreateProjectFolderResponse createProjectFolderResponse) {
                    mView.onCreateFolderSuccess(createProjectFolderResponse);
                }
            });
    }

    @Override
    public void moveProjectToFolder(String projectId, final String belongId, String companyId) {
        // belongId is final so that onNext can tell the view which folder was requested.
        mTaskViewData.moveProjectToFile(projectId, belongId, companyId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView))
            .compose(RxUtil.loadingView(mView))
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // The id reported is the requested one, not a value returned by the server.
                    mView.moveSuccess(belongId);
                }
            });
    }
}
