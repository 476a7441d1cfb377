/*
 * Supplies an IScheduleSearchPresenter to Dagger by delegating to
 * ScheduleModule.providerScheduleSeachPresenter. The factory holds the module, a
 * ScheduleListViewData provider and a ScheduleViewData provider. Each get() reads both providers
 * and passes the values through the static helper, which calls the module and rejects a null
 * result. The helper and the module method share the name providerScheduleSeachPresenter, so
 * renaming one means renaming the other, or this class no longer compiles.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProviderScheduleSeachPresenterFactory implements Factory<IScheduleSearchPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProviderScheduleSeachPresenterFactory(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleSearchPresenter get() {
    // List data is requested before schedule data, matching the module method's parameter order.
    // An exception from either provider stops the call before the module runs.
    return providerScheduleSeachPresenter(module, scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. No argument is null-checked, so a null module or
   * provider fails only once get() runs.
   */
  public static ScheduleModule_ProviderScheduleSeachPresenterFactory create(ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProviderScheduleSeachPresenterFactory(module, scheduleListViewDataProvider, scheduleViewDataProvider);
  }

  public static IScheduleSearchPresenter providerScheduleSeachPresenter(ScheduleModule instance,
      ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null presenter never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providerScheduleSeachPresenter(scheduleListViewData, scheduleViewData));
  }
}
