/*
 * Supplies an IPresenterFilterChargePresenter to Dagger: get pulls a TaskViewData from the stored
 * provider and passes it to TaskModule.providerPresenterFilterChargePresenter. The module and
 * provider are fixed through create or the constructor. The static method holds the module call
 * and null check, so it can be called without a factory.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProviderPresenterFilterChargePresenterFactory implements Factory<IPresenterFilterChargePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProviderPresenterFilterChargePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    public IPresenterFilterChargePresenter get() {
        // Re-queries the provider and the module on every call, and no result is kept.
        return providerPresenterFilterChargePresenter(this.module, this.taskViewDataProvider.get());
    }

    public static TaskModule_ProviderPresenterFilterChargePresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProviderPresenterFilterChargePresenterFactory(module, taskViewDataProvider);
    }

    public static IPresenterFilterChargePresenter providerPresenterFilterChargePresenter(TaskModule instance, TaskViewData TaskViewData) {
        // A null module result turns into a NullPointerException here rather than reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.providerPresenterFilterChargePresenter(TaskViewData));
    }
}
