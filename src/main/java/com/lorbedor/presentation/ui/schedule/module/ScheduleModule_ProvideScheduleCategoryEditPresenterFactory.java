/*
 * Dagger factory for the category-edit presenter. get fetches ScheduleViewData from its provider,
 * then the static method calls the module and null-checks the result.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCategoryEditPresenterFactory implements Factory<IScheduleCategoryEditPresenter> {
  private final ScheduleModule module;
  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCategoryEditPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCategoryEditPresenter get() {
    // The provider is queried on each call, so the presenter receives whatever the graph supplies
    // at that moment. This class holds no instance.
    return provideScheduleCategoryEditPresenter(module, scheduleViewDataProvider.get());
  }

  public static ScheduleModule_ProvideScheduleCategoryEditPresenterFactory create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
    // create does the same as the public constructor.
    return new ScheduleModule_ProvideScheduleCategoryEditPresenterFactory(module, scheduleViewDataProvider);
  }

  public static IScheduleCategoryEditPresenter provideScheduleCategoryEditPresenter(ScheduleModule instance, ScheduleViewData scheduleViewData) {
    // Throws NullPointerException through checkNotNullFromProvides if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleCategoryEditPresenter(scheduleViewData));
  }
}
