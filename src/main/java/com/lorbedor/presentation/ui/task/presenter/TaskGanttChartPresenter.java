/*
 * Fetches Gantt data and the project detail for a project id from TaskViewData and passes each
 * result to the attached view. Both requests use the same chain: RxUtil.common with the view, then
 * a binding to the presenter's destroy event, then a subscriber whose only work is in onNext,
 * where it renders the emitted value. The completion and error callbacks have empty bodies, so the
 * view hears nothing from this class when a request ends or fails.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskGanttChartView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class TaskGanttChartPresenter<T extends ITaskGanttChartView> extends BasePresenter<T> implements ITaskGanttChartPresenter {

    /**
     * Source of both requests, set once by the constructor.
     */
    private final TaskViewData mTaskViewData;

    public TaskGanttChartPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getFolderTaskGantt(String projectId) {
        mTaskViewData.getFolderTaskGantt(projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<FolderTaskGanttData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FolderTaskGanttData folderTaskGanttData) {
                        mView.renderData(folderTaskGanttData);
                    }
                });
    }

    @Override
    public void getProjectDetailById(String projectId) {
        // Same chain as getFolderTaskGantt; only the request differs, and the result is rendered
        // through renderProjectDetail.
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.renderProjectDetail(projectDetail);
                    }
                });
    }
}
