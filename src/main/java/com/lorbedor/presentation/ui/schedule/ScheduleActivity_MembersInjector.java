/*
 * Fills ScheduleActivity's mSchedulePagePresenter field from a Provider. injectMembers asks the
 * provider for a presenter on each call and passes it to the static setter, which writes the field
 * directly, so that field must stay visible within the package and be injected before the activity
 * uses it.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider;

  public ScheduleActivity_MembersInjector(
      Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
    this.mSchedulePagePresenterProvider = mSchedulePagePresenterProvider;
  }

  public static MembersInjector<ScheduleActivity> create(
      Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
    return new ScheduleActivity_MembersInjector(mSchedulePagePresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    injectMSchedulePagePresenter(instance, mSchedulePagePresenterProvider.get());
  }

  public static void injectMSchedulePagePresenter(ScheduleActivity instance,
      ISchedulePagePresenter mSchedulePagePresenter) {
    instance.mSchedulePagePresenter = mSchedulePagePresenter;
  }
}
