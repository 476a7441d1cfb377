/*
 * Puts the schedule-list presenter into a ScheduleListFragment. The injector holds a Provider.
 * Each injectMembers call takes one value from it and writes it straight into the fragment's
 * package-visible field, so that field must stay non-private and reachable from this package.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleListFragment_MembersInjector implements MembersInjector<ScheduleListFragment> {
  private final Provider<IScheduleListPresenter> mScheduleListPresenterProvider;

  public ScheduleListFragment_MembersInjector(
      Provider<IScheduleListPresenter> mScheduleListPresenterProvider) {
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  public static MembersInjector<ScheduleListFragment> create(
      Provider<IScheduleListPresenter> mScheduleListPresenterProvider) {
    return new ScheduleListFragment_MembersInjector(mScheduleListPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleListFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the provider is scoped.
    injectMScheduleListPresenter(instance, mScheduleListPresenterProvider.get());
  }

  public static void injectMScheduleListPresenter(ScheduleListFragment instance,
      IScheduleListPresenter mScheduleListPresenter) {
    instance.mScheduleListPresenter = mScheduleListPresenter;
  }
}
