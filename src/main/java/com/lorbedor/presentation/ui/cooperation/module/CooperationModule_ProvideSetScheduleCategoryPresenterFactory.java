/*
 * Factory that supplies an ISetScheduleCategoryPresenter. It resolves ScheduleViewData from its
 * provider and passes it to CooperationModule.provideSetScheduleCategoryPresenter. Each get call
 * resolves the dependency again and calls the module again, with no caching in this class.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CooperationModule_ProvideSetScheduleCategoryPresenterFactory implements Factory<ISetScheduleCategoryPresenter> {
  private final CooperationModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public CooperationModule_ProvideSetScheduleCategoryPresenterFactory(
      CooperationModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public ISetScheduleCategoryPresenter get() {
    // Delegates to the static method, so get and direct static callers share the same null check.
    return provideSetScheduleCategoryPresenter(module, scheduleViewDataProvider.get());
  }

  public static CooperationModule_ProvideSetScheduleCategoryPresenterFactory create(
      CooperationModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new CooperationModule_ProvideSetScheduleCategoryPresenterFactory(module, scheduleViewDataProvider);
  }

  public static ISetScheduleCategoryPresenter provideSetScheduleCategoryPresenter(
      CooperationModule instance, ScheduleViewData scheduleViewData) {
    // checkNotNullFromProvides turns a null return from the module into an exception instead of
    // letting a null presenter through.
    return Preconditions.checkNotNullFromProvides(instance.provideSetScheduleCategoryPresenter(scheduleViewData));
  }
}
