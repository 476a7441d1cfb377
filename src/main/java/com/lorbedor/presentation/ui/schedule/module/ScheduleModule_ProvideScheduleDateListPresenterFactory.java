/*
 * Supplies an IScheduleDateListPresenter to Dagger by delegating to ScheduleModule. The factory
 * keeps the module, a ScheduleListViewData provider and a ScheduleViewData provider. Each get()
 * draws one value from each provider, in that order, and hands them to the static helper. The
 * helper calls the module and rejects a null result. No instance is kept, so repeated get() calls
 * build new presenters from whatever the providers return at that moment.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleDateListPresenterFactory implements Factory<IScheduleDateListPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleDateListPresenterFactory(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleDateListPresenter get() {
    // The list data is requested before the schedule data, matching the order of the module
    // method's parameters.
    return provideScheduleDateListPresenter(module, scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. No argument is checked for null, so a null module or
   * provider only fails once get() runs.
   */
  public static ScheduleModule_ProvideScheduleDateListPresenterFactory create(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleDateListPresenterFactory(module, scheduleListViewDataProvider, scheduleViewDataProvider);
  }

  public static IScheduleDateListPresenter provideScheduleDateListPresenter(ScheduleModule instance,
      ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so a
    // null presenter never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleDateListPresenter(scheduleListViewData, scheduleViewData));
  }
}
