/*
 * Supplies an IScheduleMemberPresenter to Dagger by passing one ScheduleViewData, read from its
 * provider on every get(), to ScheduleModule's matching method. The static helper rejects a null
 * result, and no presenter is kept between calls.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleMemberPresenterFactory implements Factory<IScheduleMemberPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleMemberPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleMemberPresenter get() {
    // The provider is read on each call, so two get() calls may pass different ScheduleViewData
    // values to the module.
    return provideScheduleMemberPresenter(module, scheduleViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. Arguments are not null-checked, so a null module or
   * provider fails only once get() runs.
   */
  public static ScheduleModule_ProvideScheduleMemberPresenterFactory create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleMemberPresenterFactory(module, scheduleViewDataProvider);
  }

  public static IScheduleMemberPresenter provideScheduleMemberPresenter(ScheduleModule instance,
      ScheduleViewData scheduleViewData) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleMemberPresenter(scheduleViewData));
  }
}
