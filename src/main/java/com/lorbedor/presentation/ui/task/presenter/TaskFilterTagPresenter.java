/*
 * Loads task tags for a tag filter view, either every tag or the tags of one company filtered by
 * keyword; both paths end in the same updateTagList call. Because the two requests share one view
 * method, whichever result arrives last is what the view shows.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class TaskFilterTagPresenter extends BasePresenter<ITaskTagFilterView> implements ITaskFilterTagPresenter {

    private TaskViewData mTaskViewData;

    public TaskFilterTagPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getAllTaskTag() {
        mTaskViewData.getAllTags()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMS) {
                        mView.updateTagList(taskTagVMS);
                    }
                });
    }

    @Override
    public void getProjectTags(String companyId, String keyword) {
        // companyId and keyword come from the caller, while the third and fourth arguments are
        // fixed. SimpleSubscriber is overridden only in onNext, so only the emitted list is acted
        // on here.
        mTaskViewData.getTags(companyId, keyword, 1, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMs) {
                        mView.updateTagList(taskTagVMs);
                    }
                });
    }
}
