/*
 * Dagger factory that builds the calendar presenter by taking ScheduleListViewData from its
 * provider and passing it with the module to the static provide method.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCalendarPresenterFactory implements Factory<IScheduleCalendarPresenter> {
  private final ScheduleModule module;
  /**
   * Typed ScheduleListViewData, not ScheduleViewData, matching the module method's parameter. The
   * field name follows that parameter's name.
   */
  private final Provider<ScheduleListViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCalendarPresenterFactory(ScheduleModule module, Provider<ScheduleListViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCalendarPresenter get() {
    // Asks the provider for a value on every call and invokes the module again. Nothing is cached
    // here.
    return provideScheduleCalendarPresenter(module, scheduleViewDataProvider.get());
  }

  public static ScheduleModule_ProvideScheduleCalendarPresenterFactory create(ScheduleModule module, Provider<ScheduleListViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCalendarPresenterFactory(module, scheduleViewDataProvider);
  }

  public static IScheduleCalendarPresenter provideScheduleCalendarPresenter(ScheduleModule instance, ScheduleListViewData scheduleViewData) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleCalendarPresenter(scheduleViewData));
  }
}
