/*
 * Supplies an IScheduleCreateOrEditPresenter to Dagger by delegating to ScheduleModule. The
 * factory keeps the module and two providers. Each get() asks them for one ScheduleViewData and
 * one CompanyViewData and passes both through the static helper, which calls the module and
 * rejects a null result. Nothing is cached, so every get() call reaches the module again.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory implements Factory<IScheduleCreateOrEditPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IScheduleCreateOrEditPresenter get() {
    // Java evaluates arguments left to right, so the schedule provider is asked before the company
    // provider. An exception from either stops the call before the module runs.
    return provideScheduleCreateOrEditPresenter(module, scheduleViewDataProvider.get(), companyViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. Neither checks its arguments for null, so a null module
   * or provider only fails once get() runs.
   */
  public static ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory(module, scheduleViewDataProvider, companyViewDataProvider);
  }

  public static IScheduleCreateOrEditPresenter provideScheduleCreateOrEditPresenter(ScheduleModule instance,
      ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing presenter fails here at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleCreateOrEditPresenter(scheduleViewData, companyViewData));
  }
}
