/*
 * Saves a project's stage configuration. When the server reports success, it broadcasts the new
 * value on the event bus and closes the screen.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.view.IProjectConfigView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class ProjectConfigPresenter<T extends IProjectConfigView>
    extends BasePresenter<T> implements IProjectConfigPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectConfigPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateStageConfig(String projectId, final int stageConfig) {
        mTaskViewData.updateFolderStageConfig(projectId, stageConfig)
            .compose(RxUtil.<Boolean>loadingView(mView))
            .compose(RxUtil.<Boolean>error(mView))
            .compose(RxUtil.<Boolean>applyAsySchedulers())
            .compose(this.<Boolean>bindToDestroyEvent())
            .subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean success) {
                    // A false result posts nothing and leaves the screen open.
                    if (success) {
                        // The event carries the requested stageConfig, captured as final, so
                        // anything listening on the bus receives the value that was saved.
                        final EventProjectConfig event = new EventProjectConfig();
                        event.stageConfig = stageConfig;
                        MDEventBus.getBus().post(event);
                        // The screen closes only after the event has been posted.
                        mView.finishView();
                    }
                }
            });
    }
}
