/*
 * Loads and edits a project's detail screen: fetching the detail, renaming, changing the charger
 * and changing the description, each through TaskViewData. A fetch error whose APIException code
 * is one of two specific values is treated as lost access. In that case an
 * EventProjectNotPermission with the project id goes out on the event bus and the view closes
 * instead of showing the error. The edit calls emit no data, so each reports success to the view
 * with values the caller passed in.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectDetailInfoPresenter<T extends IProjectDetailInfoView>
    extends BasePresenter<T> implements IProjectDetailInfoPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectDetailInfoPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(final String projectId) {
        // This chain has no RxUtil.error step, so the onError below chooses between closing the
        // screen and showing the error.
        mTaskViewData.getProjectDetailById(projectId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.loadingView(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<ProjectDetail>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Only API errors carry an error code; any other failure falls through to
                    // showError.
                    if (e instanceof APIException) {
                        APIException apiException = (APIException) e;
                        // no permission for this project
                        if ((30002 == apiException.errorCode)
                            || (30015 == apiException.errorCode)) {
                            final EventProjectNotPermission eventData = new EventProjectNotPermission();
                            // Listeners learn which project was affected, and the early return
                            // keeps showError from running on a screen that is closing.
                            eventData.mProjectId = projectId;
                            MDEventBus.getBus().post(eventData);
                            mView.finishView();
                            return;
                        }
                    }
                    mView.showError(e);
                }

                @Override
                public void onNext(ProjectDetail projectDetail) {
                    mView.loadData(projectDetail);
                }
            });
    }

    @Override
    public void updateProjectDetail(String projectId, final String newFolderName, String chargerId, String description, String ownerId) {
        // newFolderName is final so that onNext can hand the same name to the view.
        mTaskViewData.updateProjectDetail(projectId, newFolderName, chargerId, description, ownerId)
            .compose(RxUtil.<Void>applyAsySchedulers())
            .compose(RxUtil.<Void>error(mView))
            .compose(RxUtil.<Void>loadingView(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // The view's title takes the name that was sent, not a value returned by the
                    // server.
                    mView.changedTitleSuccess(newFolderName);
                }
            });
    }

    @Override
    public void updateProjectCharger(final Contact newCharger, String projectId, String ownerId) {
        // The charger change reuses updateProjectDetail, passing null in the name and description
        // positions.
        mTaskViewData.updateProjectDetail(newCharger.contactId, null, projectId, null, ownerId)
            .compose(RxUtil.<Void>applyAsySchedulers())
            .compose(RxUtil.<Void>error(mView))
            .compose(RxUtil.<Void>loadingView(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // The whole Contact is handed back, so the view can show the new charger
                    // without fetching it again.
                    mView.updateChargerSuccess(newCharger);
                }
            });
    }

    @Override
    public void updateProjectDescription(ProjectDetail projectDetail, String desc) {
        // Uses the combined RxUtil.common transformer instead of separate scheduler, error and
        // loading steps. renderDescription receives no argument.
        mTaskViewData.updateProjectDescription(projectDetail, desc)
            .compose(RxUtil.<Void>common(mView))
            .compose(this.<Void>bindToDestroyEvent())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    mView.renderDescription();
                }
            });
    }
}
