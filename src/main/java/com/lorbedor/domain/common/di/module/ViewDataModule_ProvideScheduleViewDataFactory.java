/*
 * Supplies ScheduleViewData from a schedule repository and a GlobalEntity: get() resolves both
 * from the stored providers and hands them to provideScheduleViewData, which calls the module and
 * rejects null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideScheduleViewDataFactory implements Factory<ScheduleViewData> {
  private final ViewDataModule module;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  /**
   * The GlobalEntity comes from a provider just like the repository, so whether calls share one
   * instance depends on that provider.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideScheduleViewDataFactory(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ScheduleViewData get() {
    // The repository is resolved before the GlobalEntity; a throw from either provider stops the
    // call before the module is reached.
    return provideScheduleViewData(module, scheduleRepositoryProvider.get(), globalEntityProvider.get());
  }

  public static ViewDataModule_ProvideScheduleViewDataFactory create(ViewDataModule module,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ViewDataModule_ProvideScheduleViewDataFactory(module, scheduleRepositoryProvider, globalEntityProvider);
  }

  public static ScheduleViewData provideScheduleViewData(ViewDataModule module,
      IScheduleRepository scheduleRepository, GlobalEntity globalEntity) {
    // Static form for callers that already hold both dependencies; it throws NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(module.provideScheduleViewData(scheduleRepository, globalEntity));
  }
}
