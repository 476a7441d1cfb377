/*
 * Supplies ScheduleListViewData from three dependencies: a schedule repository, an IResUtil and an
 * IPreferenceManager. get() resolves all three through the stored providers and passes them to
 * provideScheduleListViewData. That method forwards them to
 * ViewDataModule.provideScheduleListViewData and throws NullPointerException if it returns null.
 * The constructor and create perform no lookups, so no provider is touched until get() runs.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideScheduleListViewDataFactory implements Factory<ScheduleListViewData> {
  private final ViewDataModule module;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ViewDataModule_ProvideScheduleListViewDataFactory(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.resUtilProvider = resUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ScheduleListViewData get() {
    // Each get() performs three fresh provider lookups and one module call, in the order
    // repository, resource utility, then preference manager; no ScheduleListViewData is cached
    // here.
    return provideScheduleListViewData(module, scheduleRepositoryProvider.get(), resUtilProvider.get(), preferenceManagerProvider.get());
  }

  public static ViewDataModule_ProvideScheduleListViewDataFactory create(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new ViewDataModule_ProvideScheduleListViewDataFactory(module, scheduleRepositoryProvider, resUtilProvider, preferenceManagerProvider);
  }

  public static ScheduleListViewData provideScheduleListViewData(ViewDataModule module,
      IScheduleRepository scheduleRepository, IResUtil resUtil,
      IPreferenceManager preferenceManager) {
    // A null from the module is turned into a NullPointerException and is never returned.
    return Preconditions.checkNotNullFromProvides(module.provideScheduleListViewData(scheduleRepository, resUtil, preferenceManager));
  }
}
