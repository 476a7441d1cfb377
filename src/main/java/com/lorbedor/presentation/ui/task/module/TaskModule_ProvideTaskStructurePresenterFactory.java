/*
 * Builds an ITaskStructurePresenter for Dagger by pulling a TaskViewData from its provider and
 * passing it to TaskModule.provideTaskStructurePresenter. The constructor or create stores the
 * module and provider, and get runs the lookup. The static method carries the module call and null
 * check for use without a factory instance.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskStructurePresenterFactory implements Factory<ITaskStructurePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskStructurePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    public ITaskStructurePresenter get() {
        // Each call asks the provider afresh, because this class keeps no result between calls.
        return provideTaskStructurePresenter(this.module, this.taskViewDataProvider.get());
    }

    public static TaskModule_ProvideTaskStructurePresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskStructurePresenterFactory(module, taskViewDataProvider);
    }

    public static ITaskStructurePresenter provideTaskStructurePresenter(TaskModule instance, TaskViewData TaskViewData) {
        // A null from the module becomes a NullPointerException here instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideTaskStructurePresenter(TaskViewData));
    }
}
