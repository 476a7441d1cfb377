/*
 * Moves one task to another stage and reports the outcome for a list position. mProjectModifyStage
 * takes the stage at position from task.stages and sends its id with the task, project and folder
 * ids, so position must index into stages and task.folder must be set.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IModifyStageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ModifyStagePresenter <T extends IModifyStageView>
        extends BasePresenter<T> implements IModifyStagePresenter {

    private final TaskViewData mTaskViewData;

    public ModifyStagePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void mProjectModifyStage(Task task, final int position) {
        mTaskViewData.updateTaskStage(task.task_id, task.stages.get(position).stage_id, task.project_id, task.folder.folder_id)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The position is carried back so the view can address the same entry on
                        // failure or success.
                        mView.updateFailed(position);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result calls neither updateSuccess nor updateFailed.
                        if (result) {
                            mView.updateSuccess(position);
                        }
                    }
                });
    }
}
