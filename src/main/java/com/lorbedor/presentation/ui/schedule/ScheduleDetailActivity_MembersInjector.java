/*
 * Dagger member injector for ScheduleDetailActivity. Each injectMembers call takes one detail
 * presenter from the provider and stores it through the static setter. Other injection code can
 * also call that setter with a presenter it already holds.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
  /**
   * Asked on every injection, so whether instances are shared depends on how the provider is
   * scoped.
   */
  private final Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider;

  public ScheduleDetailActivity_MembersInjector(
      Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider) {
    this.mScheduleDetailPresenterProvider = mScheduleDetailPresenterProvider;
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider) {
    return new ScheduleDetailActivity_MembersInjector(mScheduleDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    injectMScheduleDetailPresenter(instance, mScheduleDetailPresenterProvider.get());
  }

  public static void injectMScheduleDetailPresenter(ScheduleDetailActivity instance,
      IScheduleDetailPresenter mScheduleDetailPresenter) {
    // Direct field write; mScheduleDetailPresenter must remain non-private and reachable from this
    // package.
    instance.mScheduleDetailPresenter = mScheduleDetailPresenter;
  }
}
