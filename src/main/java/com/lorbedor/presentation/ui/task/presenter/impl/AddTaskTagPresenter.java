/*
 * Loads every task tag for a picker and saves the chosen tags for one task. getAllTags sends the
 * full tag list to refreshTagList. saveTaskTags wraps each selected TaskTagVM in a SendTaskTag,
 * turns the list into a JSON string with Gson and sends it with the task id. The view is told of
 * success only when the returned Boolean is true.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.SendTaskTag;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.view.IAddTaskTagView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AddTaskTagPresenter<T extends IAddTaskTagView> extends BasePresenter<T> implements IAddTaskTagPresenter {

    private TaskViewData mTaskViewData;
    public AddTaskTagPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getAllTags() {
        // No RxUtil error or loading transformer is composed here, unlike in saveTaskTags; only
        // destroy binding and scheduling are applied.
        mTaskViewData.getAllTags()
                .compose(this.<List<TaskTagVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<TaskTagVM>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMs) {
                        mView.refreshTagList(taskTagVMs);
                    }
                });
    }

    @Override
    public void saveTaskTags(String taskId, List<TaskTagVM> list) {
        // An empty selection still sends a request, with Gson producing "[]".
        List<SendTaskTag> sendTaskTags = new ArrayList<>();
        for (TaskTagVM taskTagVM : list) {
            sendTaskTags.add(new SendTaskTag(taskTagVM));
        }
        mTaskViewData.saveTaskTags(taskId, new Gson().toJson(sendTaskTags))
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result gives the view no callback at all.
                        if (aBoolean) {
                            mView.saveTaskTagSuccess();
                        }
                    }
                });
    }
}
