/*
 * Dagger factory for the category-select presenter, turning a ScheduleViewData provider and the
 * module into a presenter each time get is called.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCategorySelectPresenterFactory implements Factory<IScheduleCategorySelectPresenter> {
  private final ScheduleModule module;
  /**
   * Held as a Provider so the view data is looked up lazily at each get, not captured when the
   * factory is created.
   */
  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCategorySelectPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCategorySelectPresenter get() {
    // Builds through the module on every call. No result is stored here.
    return provideScheduleCategorySelectPresenter(module, scheduleViewDataProvider.get());
  }

  public static ScheduleModule_ProvideScheduleCategorySelectPresenterFactory create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCategorySelectPresenterFactory(module, scheduleViewDataProvider);
  }

  public static IScheduleCategorySelectPresenter provideScheduleCategorySelectPresenter(ScheduleModule instance, ScheduleViewData scheduleViewData) {
    // The module's return value passes through checkNotNullFromProvides, which throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleCategorySelectPresenter(scheduleViewData));
  }
}
