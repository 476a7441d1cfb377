/*
 * Produces an IAssociatedControlsPresenter for Dagger by taking a TaskViewData from its provider
 * and passing it to TaskModule.providerAssociatedControlsPresenter. The constructor or create
 * fixes the module and provider, and get performs the lookup on demand. The static method holds
 * the module call with its null check, so it can be invoked directly.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProviderAssociatedControlsPresenterFactory implements Factory<IAssociatedControlsPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProviderAssociatedControlsPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    public IAssociatedControlsPresenter get() {
        // Both the provider and the module are consulted on every call, and nothing is kept
        // between calls.
        return providerAssociatedControlsPresenter(this.module, this.taskViewDataProvider.get());
    }

    public static TaskModule_ProviderAssociatedControlsPresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProviderAssociatedControlsPresenterFactory(module, taskViewDataProvider);
    }

    public static IAssociatedControlsPresenter providerAssociatedControlsPresenter(TaskModule instance, TaskViewData TaskViewData) {
        // Rejects a null module result with a NullPointerException rather than passing it on.
        return Preconditions.checkNotNullFromProvides(instance.providerAssociatedControlsPresenter(TaskViewData));
    }
}
