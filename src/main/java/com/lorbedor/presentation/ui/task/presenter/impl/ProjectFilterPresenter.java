/*
 * Loads the task options of one folder and a pair of task counts for that folder from
 * TaskViewData, and hands each result straight to the view. Both requests are composed with
 * RxUtil.common(mView) and bindToDestroyEvent() before subscribing, and the view is only touched
 * from onNext.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectFilterPresenter<T extends IProjectFilterView> extends BasePresenter<T> implements IProjectFilterPresenter {
    private final TaskViewData mTaskViewData;
    private String mFolderId;

    public ProjectFilterPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }


    @Override
    public void getTaskOptionsInFolder(String folderId) {
        // TextUtils.isEmpty is true for null or zero-length text, so no request is made and the
        // view keeps whatever adapter data it already had.
        if (TextUtils.isEmpty(folderId)) return;
        mTaskViewData
                .getTaskOptionsInFolder(folderId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<TaskOptionsInFolder>>() {
                    @Override
                    public void onNext(List<TaskOptionsInFolder> taskOptionCollection) {
                        mView.setAdapterData(taskOptionCollection);
                    }
                });
    }

    @Override
    public void getTaskUnStartFinishCount(String folderId) {
        // Unlike getTaskOptionsInFolder there is no empty-id guard here, so folderId is passed on
        // as given; the literal arguments "all", 1 and false go through unchanged.
        mTaskViewData
                .getTwoTypeTaskCount(folderId, "all", 1, false)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TwoTypeTaskCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    // This subscriber does nothing on failure, so a failed count request leaves
                    // the view's counts as they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TwoTypeTaskCount twoTypeTaskCount) {
                        mView.setAdapterCount(twoTypeTaskCount);
                    }
                });
    }
}
