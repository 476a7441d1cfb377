/*
 * Supplies an IScheduleDetailPresenter to Dagger by delegating to ScheduleModule. The factory
 * holds the module plus providers for ScheduleViewData and CompanyViewData. Each get() reads both
 * providers and forwards the values through the static helper, which calls the module and rejects
 * a null result. No value is cached, so each get() call yields whatever the module builds for the
 * current provider values.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleDetailPresenterFactory implements Factory<IScheduleDetailPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ScheduleModule_ProvideScheduleDetailPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IScheduleDetailPresenter get() {
    // Arguments are evaluated left to right, so the schedule provider runs before the company
    // provider. If either throws, the module is not called.
    return provideScheduleDetailPresenter(module, scheduleViewDataProvider.get(), companyViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. Nothing is null-checked here, so a bad argument surfaces
   * only on get().
   */
  public static ScheduleModule_ProvideScheduleDetailPresenterFactory create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new ScheduleModule_ProvideScheduleDetailPresenterFactory(module, scheduleViewDataProvider, companyViewDataProvider);
  }

  public static IScheduleDetailPresenter provideScheduleDetailPresenter(ScheduleModule instance,
      ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleDetailPresenter(scheduleViewData, companyViewData));
  }
}
