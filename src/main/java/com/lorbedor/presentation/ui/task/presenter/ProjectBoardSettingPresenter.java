/*
 * Drives the board-stage settings screen: it loads a project's stages and adds, deletes, renames
 * and reorders them through TaskViewData, then tells the view what changed. Every call builds the
 * same Rx chain. The chain moves work onto the RxUtil async schedulers, attaches RxUtil's error
 * and loading handling for mView, and ties the subscription to the presenter's destroy event.
 * Results reach the view only through the callbacks in onNext. The presenter keeps no stage list
 * of its own, so the view holds the stage order and supplies the positions and ids used here.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectBoardSettingPresenter<T extends IProjectBoardSettingView>
    extends BasePresenter<T> implements IProjectBoardSettingPresenter {

    /**
     * Source of every stage request; set once in the constructor and shared by all five calls.
     */
    private TaskViewData mTaskViewData;

    public ProjectBoardSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectBoardsById(String projectId, String ownerId) {
        mTaskViewData.getProjectBoardsById(projectId, ownerId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView))
            .compose(bindToDestroyEvent())
            .compose(RxUtil.loadingView(mView))
            .subscribe(new Subscriber<List<ProjectBoard>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<ProjectBoard> projectBoards) {
                    // The whole list replaces the view's data, and loading is hidden explicitly as
                    // soon as the data arrives.
                    mView.setData(projectBoards);
                    mView.hideLoading();
                }
            });
    }

    @Override
    public void addProjectBoard(final String projectId, final String stageName, final int sort, String ownerId) {
        // Loading is shown before the request is built, so the indicator appears at once rather
        // than when the chain subscribes.
        mView.showLoading();
        mTaskViewData.addProjectBoard(projectId, stageName, sort, ownerId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView))
            .compose(bindToDestroyEvent())
            .compose(RxUtil.loadingView(mView))
            .subscribe(new Subscriber<ProjectBoard>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ProjectBoard projectBoard) {
                    // The view gets back the name and sort it asked for, together with the
                    // stage_id the server assigned, which later delete and modify calls need.
                    mView.onAddStageSuccess(stageName, sort, projectBoard.stage_id);
                }
            });
    }

    @Override
    public void deleteProjectBoard(String projectId, String stageId, final int position, String ownerId) {
        mView.showLoading();
        mTaskViewData.deleteProjectBoard(projectId, stageId, ownerId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView))
            .compose(bindToDestroyEvent())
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
                    // Only the position comes back, so it must still point at the same row the
                    // view showed when the delete started.
                    mView.onDestroyStageSuccess(position);
                }
            });
    }

    @Override
    public void modifyProjectBoardName(final int position, String projectId, String stageId, final String stageName, String ownerId) {
        // The stage's sort value is its 1-based place, taken from the 0-based position: position 0
        // sends "1" and position 3 sends "4".
        mTaskViewData.modifyProjectBoard(projectId, stageId, stageName, String.valueOf(position + 1), ownerId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView))
            .compose(bindToDestroyEvent())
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
                    mView.onModifyStageName(position, stageName);
                }
            });
    }

    @Override
    public void modifyProjectBoard(final int oldIndex, final int newIndex, String projectId, String stageId, String stageName, String sort, String ownerId) {
        // Here the caller supplies sort directly as a string; oldIndex and newIndex are not used
        // to build it and only tell the view which row moved.
        mTaskViewData.modifyProjectBoard(projectId, stageId, stageName, sort, ownerId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView))
            .compose(bindToDestroyEvent())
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
                    // The row moves in the view only after the server has accepted the new order.
                    mView.onModifyStage(oldIndex, newIndex);
                }
            });
    }
}
