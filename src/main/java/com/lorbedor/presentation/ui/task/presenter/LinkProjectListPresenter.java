/*
 * Supplies paged folder lists for linking a task to a folder, filtered by a keyword and an
 * optional project id, and marks the currently chosen folder. search stores new keywords and asks
 * the view to refresh. onFetchListData reads mProjectId, mKeywords and the inherited page fields
 * for each request and maps the results to ProjectDetailVM.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LinkProjectListPresenter
        <T extends ILinkProjectListView>
        extends BaseLoadMorePresenter<T, ProjectDetailVM> implements ILinkProjectListPresenter {

    private String mKeywords;
    private String mFolderId;
    private String mProjectId;

    private final TaskViewData mTaskViewData;

    public LinkProjectListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void search(String keywords) {
            // Null and empty keywords count as the same: with mKeywords still null, search(null)
            // becomes "", both sides are empty and no refresh happens; a repeated equal keyword is
            // also ignored.
            if (keywords == null) keywords = "";
            if (keywords.equals(mKeywords) ||
                    (TextUtils.isEmpty(keywords) && TextUtils.isEmpty(mKeywords))) return;
            mKeywords = keywords;
            ((ILinkProjectListView)mView).refresh();
    }

    @Override
    public Observable<List<ProjectDetailVM>> onFetchListData(){
        // The sentinel is overwritten in the field, so this fetch and every later one query with a
        // null project id.
        if ("project_mine".equals(mProjectId)) {
            mProjectId = null;
        }
        return mTaskViewData.getFoldersForCreateTask(mProjectId, mKeywords, page, pageSize)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<List<ProjectDetail>, List<ProjectDetailVM>>() {
                    @Override
                    public List<ProjectDetailVM> call(List<ProjectDetail> projectDetails) {
                        List<ProjectDetailVM> models = VMUtil.toVMList(projectDetails, ProjectDetailVM.class);
                        // Every model whose folder_id equals mFolderId is marked selected; with no
                        // current folder id, nothing is marked.
                        if (!TextUtils.isEmpty(mFolderId)) {
                            for (ProjectDetailVM model : models) {
                                if (model.getData().folder_id.equals(mFolderId)) {
                                    model.setSelected(true);
                                }
                            }
                        }
                        return models;
                    }
                });
    }

    @Override
    public void setCurrentFolderId(String folderId) {
        mFolderId = folderId;
    }

    @Override
    public void setProjectId(String id) {
        mProjectId = id;
    }
}
