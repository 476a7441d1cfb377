/*
 * Loads the task chargers of a folder for a filter list. The current user's entry is relabelled
 * with the localized "myself" string before the list goes to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectFilterChargePresenter<T extends IProjectFilterChargerView>
    extends BasePresenter<T> implements IPresenterFilterChargePresenter {

    private final TaskViewData mTaskViewData;

    public ProjectFilterChargePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getFolderCharges(String folderId) {
        mTaskViewData.getFolderTaskCharges(folderId)
            .compose(RxUtil.common(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<List<TaskMember>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<TaskMember> taskCharges) {
                    // Entries are changed in place, so the objects the view receives carry the new
                    // label. Every contactId must be non-null, or equals throws.
                    for (TaskMember taskMember : taskCharges) {
                        // Compares against the logged-in account id from BasePresenter; every
                        // matching entry is renamed, so duplicates would all get the label.
                        if (taskMember.contactId.equals(getCurUserAccountId())) {
                            taskMember.fullName = mView.res().getString(R.string.myself);
                        }
                    }
                    mView.renderTaskCharges(taskCharges);
                }
            });
    }
}
