/*
 * Supplies an IScheduleListPresenter to Dagger by passing one ScheduleViewData, read from its
 * provider on every get(), to ScheduleModule's matching method. The static helper rejects a null
 * result, and nothing is cached between calls.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleListPresenterFactory implements Factory<IScheduleListPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleListPresenterFactory(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleListPresenter get() {
    // The provider is read afresh on each call, so the presenter receives the current
    // ScheduleViewData instead of one captured when the factory was built.
    return provideScheduleListPresenter(module, scheduleViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. Arguments are not null-checked, so a null one fails only
   * on get().
   */
  public static ScheduleModule_ProvideScheduleListPresenterFactory create(ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleListPresenterFactory(module, scheduleViewDataProvider);
  }

  public static IScheduleListPresenter provideScheduleListPresenter(ScheduleModule instance,
      ScheduleViewData scheduleViewData) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleListPresenter(scheduleViewData));
  }
}
