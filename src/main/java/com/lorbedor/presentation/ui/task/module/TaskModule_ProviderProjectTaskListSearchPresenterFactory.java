/*
 * Builds an IProjectTaskListSearchPresenter for Dagger from a TaskViewData obtained through the
 * stored provider and passed to TaskModule.providerProjectTaskListSearchPresenter. create or the
 * constructor sets the module and provider once, and get does the work on demand. The static
 * method keeps the module call and null check usable without a factory instance.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProviderProjectTaskListSearchPresenterFactory
        implements Factory<IProjectTaskListSearchPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProviderProjectTaskListSearchPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    public IProjectTaskListSearchPresenter get() {
        // Every call fetches the task data anew and calls the module again, with nothing cached
        // here.
        return providerProjectTaskListSearchPresenter(this.module, this.taskViewDataProvider.get());
    }

    public static TaskModule_ProviderProjectTaskListSearchPresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProviderProjectTaskListSearchPresenterFactory(module, taskViewDataProvider);
    }

    public static IProjectTaskListSearchPresenter providerProjectTaskListSearchPresenter(TaskModule instance, TaskViewData TaskViewData) {
        // Fails with a NullPointerException rather than returning null from the module.
        return Preconditions.checkNotNullFromProvides(instance.providerProjectTaskListSearchPresenter(TaskViewData));
    }
}
