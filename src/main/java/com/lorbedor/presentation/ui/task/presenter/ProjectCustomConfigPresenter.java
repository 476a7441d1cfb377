/*
 * Sends a project's template-scope flag to TaskViewData and reports the outcome to the view, on
 * success or failure, together with the value that was requested.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCustomConfigView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectCustomConfigPresenter<T extends IProjectCustomConfigView>
    extends BasePresenter<T> implements IProjectCustomConfigPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectCustomConfigPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateTemplateScope(String projectId, final boolean templateScope) {
        mTaskViewData.updateFolderTemplateScope(projectId, templateScope)
            .compose(RxUtil.<Void>commonWithDialog(mView))
            .compose(this.<Void>bindToDestroyEvent())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failure is reported with the same requested value, so the view knows which
                    // change did not take effect.
                    mView.updateResult(false, templateScope);
                }

                @Override
                public void onNext(Void aVoid) {
                    // If the update completes without emitting, neither this nor onError runs and
                    // the view receives no result.
                    mView.updateResult(true, templateScope);
                }
            });
    }
}
