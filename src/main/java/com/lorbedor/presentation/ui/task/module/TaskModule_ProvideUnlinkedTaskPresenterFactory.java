/*
 * Produces an IUnlinkedTasksPresenter for Dagger: get fetches a TaskViewData from the stored
 * provider and hands it to TaskModule.provideUnlinkedTaskPresenter. Instances are made through
 * create or the constructor. The static method wraps the module call, so it can run without a
 * factory.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideUnlinkedTaskPresenterFactory implements Factory<IUnlinkedTasksPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideUnlinkedTaskPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    public IUnlinkedTasksPresenter get() {
        // Nothing is cached, so every call re-reads the provider and calls the module again.
        return provideUnlinkedTaskPresenter(this.module, this.taskViewDataProvider.get());
    }

    public static TaskModule_ProvideUnlinkedTaskPresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideUnlinkedTaskPresenterFactory(module, taskViewDataProvider);
    }

    public static IUnlinkedTasksPresenter provideUnlinkedTaskPresenter(TaskModule instance, TaskViewData TaskViewData) {
        // A null from the module raises a NullPointerException instead of being returned to the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.provideUnlinkedTaskPresenter(TaskViewData));
    }
}
