/*
 * Supplies an ISchedulePagePresenter to Dagger by delegating to ScheduleModule. The factory holds
 * the module plus providers for CompanyViewData and ScheduleViewData. Each get() reads both
 * providers and forwards the values through the static helper, which calls the module and rejects
 * a null result. Unlike the detail and create-or-edit factories, the company data comes first
 * here, following the module method's parameter order.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedulePagePresenterFactory implements Factory<ISchedulePagePresenter> {
  private final ScheduleModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideSchedulePagePresenterFactory(ScheduleModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public ISchedulePagePresenter get() {
    // Left-to-right evaluation asks the company provider before the schedule provider. An
    // exception from either prevents the module call.
    return provideSchedulePagePresenter(module, companyViewDataProvider.get(), scheduleViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. Swapping the two providers would not compile, because
   * their type arguments differ.
   */
  public static ScheduleModule_ProvideSchedulePagePresenterFactory create(ScheduleModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideSchedulePagePresenterFactory(module, companyViewDataProvider, scheduleViewDataProvider);
  }

  public static ISchedulePagePresenter provideSchedulePagePresenter(ScheduleModule instance,
      CompanyViewData companyViewData, ScheduleViewData scheduleViewData) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulePagePresenter(companyViewData, scheduleViewData));
  }
}
