/*
 * Builds an ITaskPresenter for Dagger from a CompanyViewData and a TaskViewData, both pulled from
 * providers and handed to TaskModule.provideTaskPresenter. create or the constructor stores the
 * three dependencies, and get does the lookup. The static method holds the module call and null
 * check, so it works without a factory instance.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskPresenterFactory implements Factory<ITaskPresenter> {
    private final TaskModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskPresenterFactory(TaskModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.companyViewDataProvider = companyViewDataProvider;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    /**
     * Holds no cached result, so every call asks both providers again, company data first by
     * Java's left-to-right argument order.
     */
    public ITaskPresenter get() {
        return provideTaskPresenter(this.module, this.companyViewDataProvider.get(), this.taskViewDataProvider.get());
    }

    public static TaskModule_ProvideTaskPresenterFactory create(TaskModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskPresenterFactory(module, companyViewDataProvider, taskViewDataProvider);
    }

    public static ITaskPresenter provideTaskPresenter(TaskModule instance, CompanyViewData companyViewData, TaskViewData TaskViewData) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never hands back null.
        return Preconditions.checkNotNullFromProvides(instance.provideTaskPresenter(companyViewData, TaskViewData));
    }
}
