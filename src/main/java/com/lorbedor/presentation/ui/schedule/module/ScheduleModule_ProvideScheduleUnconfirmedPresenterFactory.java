/*
 * Supplies an IScheduleUnconfirmedPresenter to Dagger by passing one ScheduleViewData, read from
 * its provider on every get(), to ScheduleModule's matching method. The static helper rejects a
 * null result, and nothing is cached, so each get() call goes back to the module.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory implements Factory<IScheduleUnconfirmedPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleUnconfirmedPresenter get() {
    // The provider is consulted on each call rather than once at construction, so the presenter
    // sees the current ScheduleViewData.
    return provideScheduleUnconfirmedPresenter(module, scheduleViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. Arguments are not null-checked, so a null one fails only
   * on get().
   */
  public static ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(module, scheduleViewDataProvider);
  }

  public static IScheduleUnconfirmedPresenter provideScheduleUnconfirmedPresenter(ScheduleModule instance,
      ScheduleViewData scheduleViewData) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleUnconfirmedPresenter(scheduleViewData));
  }
}
