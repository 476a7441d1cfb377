/*
 * Dagger factory for ProjectOfCompanyPresenter: get reads a TaskViewData from the provider and
 * builds a new presenter through newInstance, so each call returns a separate instance. create is
 * the static entry point that wraps the provider, and the view type T stays generic until the
 * factory is used.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectOfCompanyPresenter_Factory<T extends IProjectOfCompanyView> implements Factory<ProjectOfCompanyPresenter<T>> {

    private final Provider<TaskViewData> taskViewDataProvider;

    public ProjectOfCompanyPresenter_Factory(Provider<TaskViewData> taskViewDataProvider) {
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override public ProjectOfCompanyPresenter<T> get() {
        return newInstance(taskViewDataProvider.get());
    }

    public static <T extends IProjectOfCompanyView> ProjectOfCompanyPresenter_Factory<T> create(Provider<TaskViewData> taskViewDataProvider) {
        return new ProjectOfCompanyPresenter_Factory<>(taskViewDataProvider);
    }

    public static <T extends IProjectOfCompanyView> ProjectOfCompanyPresenter<T> newInstance(TaskViewData taskViewDataProvider) {
        return new ProjectOfCompanyPresenter<>(taskViewDataProvider);
    }
}
