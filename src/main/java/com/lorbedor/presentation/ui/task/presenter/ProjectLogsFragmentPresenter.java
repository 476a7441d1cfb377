/*
 * Loads a project's activity logs page by page into one list that the view reads. initPage resets
 * paging and has to be called before a fresh load, because getLogData never resets on its own.
 * Each page that arrives is appended to mLogs, advances pageIndex and recomputes mHasMore.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectLogsFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectLogsFragmentPresenter<T extends IProjectLogsFragmentView>
    extends BasePresenter<T> implements IProjectLogsFragmentPresenter {

    private static final int PAGE_SIZE = 20;
    private int pageIndex = 1;
    /**
     * Starts true, so getHasMore reports more before any page has arrived.
     */
    private boolean mHasMore = true;
    /**
     * The list returned by getLogs; initPage clears it and each arriving page is appended to it.
     */
    private List<ProjectLog> mLogs = new ArrayList<>();

    private TaskViewData mTaskViewData;

    public ProjectLogsFragmentPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public List<ProjectLog> getLogs() {
        return mLogs;
    }

    @Override
    public boolean getHasMore() {
        return mHasMore;
    }

    @Override
    public void initPage() {
        // Clears without notifying the view; the view is only told to reload when the next
        // getLogData result arrives.
        pageIndex = 1;
        mLogs.clear();
    }

    @Override
    public void getLogData(String projectId, final String ownerId) {
        // ownerId goes first and projectId last in this call, which is the reverse of this
        // method's own parameter order.
        mTaskViewData.getProjectLogs(ownerId, pageIndex, PAGE_SIZE, projectId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .compose(RxUtil.error(mView))
            .compose(RxUtil.loadingView(mView))
            .subscribe(new Subscriber<List<ProjectLog>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<ProjectLog> projectLogs) {
                    // A full page of 20 means another may exist, while 19 or fewer ends paging.
                    mHasMore = projectLogs.size() >= PAGE_SIZE;
                    // Advanced only when a page arrives, so a failed request leaves the same page
                    // to be asked for again.
                    pageIndex++;
                    mLogs.addAll(projectLogs);
                    mView.loadData();
                }
            });
    }

}
