/*
 * Builds ISubordinatePresenter objects for Dagger by resolving a TaskViewData and a
 * CompanyViewData from two providers and passing both to TaskModule.provideSubordinatePresenter.
 * The factory keeps the module and both providers for its lifetime, and get() reads the providers
 * in that order. The static provideSubordinatePresenter applies the non-null check to whatever the
 * module returns.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideSubordinatePresenterFactory implements Factory<ISubordinatePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideSubordinatePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISubordinatePresenter get() {
    // Task data is resolved before company data because Java evaluates arguments left to right;
    // the order matters only if either provider has side effects.
    return provideSubordinatePresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static TaskModule_ProvideSubordinatePresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideSubordinatePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }

  public static ISubordinatePresenter provideSubordinatePresenter(TaskModule instance,
      TaskViewData taskViewData, CompanyViewData companyViewData) {
    // A null presenter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubordinatePresenter(taskViewData, companyViewData));
  }
}
