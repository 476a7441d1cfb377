/*
 * Lists the attachments of one project folder, page by page, for the load-more base class, which
 * calls onFetchListData and tracks the paging. setFolderId must run before loading, because the
 * folder id is read on every fetch. Each batch is converted to ProjectFileVM items.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ProjectFilePresenter<T extends IProjectFileView> extends BaseLoadMorePresenter<T, ProjectFileVM> implements IProjectFilePresenter {

    private String mFolderId;

    private final TaskViewData mTaskViewData;

    public ProjectFilePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<ProjectFileVM>> onFetchListData() {
        // Reads the base class's page and pageSize fields directly; mFolderId is still null if
        // setFolderId was never called.
        return mTaskViewData.getAttachmentsFromAFolder(mFolderId, page, pageSize)
                .compose(VMUtil.toVMList(ProjectFileVM.class))
                .compose(RxUtil.<List<ProjectFileVM>>common(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }
}
