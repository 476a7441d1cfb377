/*
 * Dagger factory for ProjectMainPresenter: get reads a TaskViewData and a CompanyViewData from the
 * two providers and passes them to newInstance, which calls the presenter constructor with them in
 * that order. create wraps the providers into a factory, and the view type T stays open until the
 * factory is used.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectMainPresenter_Factory<T extends IProjectMainView> implements Factory<ProjectMainPresenter<T>> {

    private final Provider<TaskViewData>    taskViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public ProjectMainPresenter_Factory(Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.taskViewDataProvider = taskViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override public ProjectMainPresenter<T> get() {
        // The providers are read on every call and a new presenter is constructed each time, so
        // callers never share an instance through this method.
        return newInstance(taskViewDataProvider.get(), companyViewDataProvider.get());
    }

    public static <T extends IProjectMainView> ProjectMainPresenter_Factory<T> create(Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new ProjectMainPresenter_Factory<>(taskViewDataProvider, companyViewDataProvider);
    }

    public static <T extends IProjectMainView> ProjectMainPresenter<T> newInstance(TaskViewData taskViewDataProvider, CompanyViewData companyViewDataProvider) {
        return new ProjectMainPresenter<>(taskViewDataProvider, companyViewDataProvider);
    }
}
