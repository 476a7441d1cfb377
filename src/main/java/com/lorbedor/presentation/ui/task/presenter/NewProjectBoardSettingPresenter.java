/*
 * Handles the settings screen for a project's stages (boards). Each public method forwards a
 * create, delete, list, reorder or rename request to the TaskViewData given at construction, then
 * reports the outcome to the attached view. Every request passes through the same four RxUtil and
 * lifecycle transformers, in the same order, before it is subscribed. Most success paths hand the
 * caller's own arguments, such as indices and names, back to the view rather than values from the
 * response. Add and delete call showLoading before starting; list, reorder and rename do not.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

public class NewProjectBoardSettingPresenter<T extends IProjectBoardSettingView> extends BasePresenter<T> implements INewProjectBoardSettingPresenter {

    /**
     * Data source for every request; set once in the constructor and shared by all methods.
     */
    private TaskViewData mTaskViewData;

    public NewProjectBoardSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void addProjectBoard(String projectId, String stageName, final int sort, String appId) {
        mView.showLoading();
        mTaskViewData.addProjectBoard(projectId, stageName, sort, appId)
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
                        // stage_id comes from the server response; stageName and sort are this
                        // call's own arguments.
                        mView.onAddStageSuccess(stageName, sort, projectBoard.stage_id);
                    }
                });
    }

    @Override
    public void deleteProjectBoard(String projectId, String stageId, final int position, String boardId) {
        mView.showLoading();
        mTaskViewData.deleteProjectBoard(projectId, stageId, boardId)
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
                        mView.onDestroyStageSuccess(position);
                    }
                });
    }

    @Override
    public void getProjectBoardsById(String projectId, String appId) {
        mTaskViewData.getProjectBoardsById(projectId, appId)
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
                        // This subscriber only logs the message; it sends nothing to the view.
                        L.d(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<ProjectBoard> projectBoards) {
                        mView.setData(projectBoards);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void modifyProjectBoard(final int oldIndex, final int newIndex, String projectId, String stageId, String stageName, String sortValue, String appId) {
        mTaskViewData.modifyProjectBoard(projectId, stageId, stageName, sortValue, appId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indices go back on failure so the view can act on the same move it
                        // requested.
                        mView.onModifyError(oldIndex, newIndex);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onModifyStage(oldIndex, newIndex);
                    }
                });
    }

    @Override
    public void modifyProjectBoardName(final int position, String projectId, String stageId, final String stageName, String appId) {
        // the sort value sent is the 1-based position of the stage
        mTaskViewData.modifyProjectBoard(projectId, stageId, stageName, String.valueOf(position+1), appId)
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
                        // stageName here is the requested name from the arguments; it is not read
                        // back from the response.
                        mView.onModifyStageName(position, stageName);
                    }
                });
    }
}
