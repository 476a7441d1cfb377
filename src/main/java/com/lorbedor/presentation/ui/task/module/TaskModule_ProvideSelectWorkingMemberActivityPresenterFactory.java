/*
 * Supplies an ISelectWorkingMemberActivityPresenter from TaskModule using only a CompanyViewData,
 * with no task data involved; the value is read from its provider when each presenter is requested
 * and passed through the static helper.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory implements Factory<ISelectWorkingMemberActivityPresenter> {
  private final TaskModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory(
      TaskModule module, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * Fetches the company value anew on every call and keeps nothing between calls.
   */
  @Override
  public ISelectWorkingMemberActivityPresenter get() {
    return provideSelectWorkingMemberActivityPresenter(module, companyViewDataProvider.get());
  }

  public static TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory create(
      TaskModule module, Provider<CompanyViewData> companyViewDataProvider) {
    return new TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory(module, companyViewDataProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a caller
   * of get() never receives null.
   */
  public static ISelectWorkingMemberActivityPresenter provideSelectWorkingMemberActivityPresenter(
      TaskModule instance, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSelectWorkingMemberActivityPresenter(companyViewData));
  }
}
