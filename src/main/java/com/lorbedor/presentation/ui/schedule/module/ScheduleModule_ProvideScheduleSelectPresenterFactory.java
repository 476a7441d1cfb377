/*
 * Supplies an IScheduleSelectPresenter to Dagger by calling ScheduleModule with no arguments and
 * rejecting a null result. A new call is made on every get().
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModule_ProvideScheduleSelectPresenterFactory implements Factory<IScheduleSelectPresenter> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideScheduleSelectPresenterFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public IScheduleSelectPresenter get() {
    // No providers are involved, so the result depends only on the module instance.
    return provideScheduleSelectPresenter(module);
  }

  public static ScheduleModule_ProvideScheduleSelectPresenterFactory create(ScheduleModule module) {
    return new ScheduleModule_ProvideScheduleSelectPresenterFactory(module);
  }

  public static IScheduleSelectPresenter provideScheduleSelectPresenter(ScheduleModule instance) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleSelectPresenter());
  }
}
