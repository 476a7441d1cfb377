/*
 * Assigns a schedule-date list presenter into ScheduleDateSelectListFragment for Dagger.
 * injectMembers takes one presenter from the provider on each call and passes it to the static
 * setter. Other code can also call that setter directly with a presenter it already holds.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDateSelectListFragment_MembersInjector implements MembersInjector<ScheduleDateSelectListFragment> {
  /**
   * The provider is asked again on every injectMembers call, so whether fragments share one
   * presenter depends on how the provider is scoped.
   */
  private final Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider;

  public ScheduleDateSelectListFragment_MembersInjector(
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  public static MembersInjector<ScheduleDateSelectListFragment> create(
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    return new ScheduleDateSelectListFragment_MembersInjector(mScheduleListPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleDateSelectListFragment instance) {
    injectMScheduleListPresenter(instance, mScheduleListPresenterProvider.get());
  }

  public static void injectMScheduleListPresenter(ScheduleDateSelectListFragment instance,
      IScheduleDateListPresenter mScheduleListPresenter) {
    // The field is written directly, so mScheduleListPresenter must stay non-private and visible
    // within this package.
    instance.mScheduleListPresenter = mScheduleListPresenter;
  }
}
