/*
 * Pages through a project's tasks matching a keyword, optionally narrowed by a TaskFilter, and
 * accumulates the tasks in mDataList for the view. init must supply the project and company ids
 * before getTasks runs, since every request passes them. A fresh search resets the page to 1 and
 * starts a new list, while load-more moves to the next page and appends to it. A filter event
 * reruns the last keyword search from the first page.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListSearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class ProjectTaskListSearchPresenter<T extends IProjectTaskListSearchView> extends BasePresenter<T> implements IProjectTaskListSearchPresenter {
    private String mProjectId;
    private String mCompanyId;
    private final TaskViewData mTaskViewData;
    /**
     * Page counter for requests: set to 1 on a fresh search, incremented on load-more, and stepped
     * back when a load-more fails.
     */
    private long pageIndex = 1;
    private boolean mLoadMore;
    private ArrayList<Task> mDataList;
    private TaskFilter mTaskFilter;
    private String mKeyWords;

    public ProjectTaskListSearchPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void onEventProjectFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
        // Reruns the last keywords from page 1; mKeyWords is still null if getTasks has never run.
        getTasks(false, mKeyWords);
    }

    @Override
    public TaskFilter getPresenter() {
        // The default filter is created lazily and stored, so once this is called getTasks takes
        // the filter branch with that same instance.
        if (null == mTaskFilter) {
            mTaskFilter = new TaskFilter.Builder().build();
        }
        return mTaskFilter;
    }

    @Override
    public void getTasks(boolean isLoadMore, String keyWords) {
        mLoadMore = isLoadMore;
        mKeyWords = keyWords;
        if (isLoadMore) {
            ++pageIndex;
        } else {
            pageIndex = 1;
            // A first call with isLoadMore false creates the list that later load-more calls
            // append to. A new list, rather than clearing the old one, leaves any list already
            // handed to the view untouched.
            mDataList = new ArrayList<>();
        }

        // Captures the page this request asked for so onError can tell whether a later call has
        // moved pageIndex. For example, page 2 fails while pageIndex is still 2, so it drops back
        // to 1; if another load-more had moved it to 3, it is left alone.
        final long requestedPage = pageIndex;
        Observable<ProjectDetail> observable;
        // With no filter set, fixed literal values take the place of the filter's status, tags,
        // sort, options, charge ids and filter type; otherwise those come from mTaskFilter.
        if (null == mTaskFilter) {
            observable = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, 2,
                    null, 0, null, null, null, 10, keyWords, false, null, false, null, 6, true);
        } else {
            observable = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, 2,
                    null, mTaskFilter.status, mTaskFilter.mTagVMList, null, null, mTaskFilter.sort, keyWords, false, mTaskFilter.getSelectOptions(), false, mTaskFilter.mChargeIds, mTaskFilter.filterType, true);
        }
        // A null observable skips the request, but the page and list changes made above stay in
        // effect.
        if (null == observable) return;
        observable.compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore && pageIndex == requestedPage) {
                            --pageIndex;
                        }
                        // Only an APIException carrying errorCode 30002 is shown from here; any
                        // other error gets no view call from this subscriber.
                        if (e instanceof APIException) {
                            if (30002 == ((APIException) e).errorCode) {
                                mView.showError(e);
                            }
                        }
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        // A fresh search starts from an empty list; load-more keeps the earlier
                        // pages and appends.
                        if (!isLoadMore) {
                            mDataList.clear();
                        }
                        boolean isHas = false;
                        // A null stages list counts as empty, and null boards or boards with no
                        // task list are skipped.
                        for (ProjectBoard stagesItem : null == projectDetail.stages ? new ArrayList<ProjectBoard>() : projectDetail.stages) {
                            if (null == stagesItem || null == stagesItem.tasks) continue;
                            mDataList.addAll(stagesItem.tasks);
                            // isHas becomes true if any stage returned exactly two tasks. Stages
                            // with 2 and 1 tasks give true; 1 and 0 give false.
                            if (stagesItem.tasks.size() == 2) {
                                isHas = true;
                            }
                        }

                        // The whole accumulated list is passed each time, not just the page that
                        // just arrived.
                        mView.loadData(mDataList, isHas);
                    }
                });
    }

    @Override
    public void init(String projectId, String companyId) {
        mProjectId = projectId;
        mCompanyId = companyId;
    }
}
