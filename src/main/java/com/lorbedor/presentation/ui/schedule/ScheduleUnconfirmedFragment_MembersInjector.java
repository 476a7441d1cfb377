/*
 * Sets the presenter field of a ScheduleUnconfirmedFragment from a Provider, as a Dagger
 * MembersInjector. injectMembers asks the provider for a presenter on each call and assigns it
 * through the static helper, which writes the field directly.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleUnconfirmedFragment_MembersInjector implements MembersInjector<ScheduleUnconfirmedFragment> {
  private final Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider;

  public ScheduleUnconfirmedFragment_MembersInjector(Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider) {
    this.mScheduleUnconfirmedPresenterProvider = mScheduleUnconfirmedPresenterProvider;
  }

  public static MembersInjector<ScheduleUnconfirmedFragment> create(Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider) {
    return new ScheduleUnconfirmedFragment_MembersInjector(mScheduleUnconfirmedPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleUnconfirmedFragment instance) {
    // Provider.get() runs on every injection, so whether fragments share one presenter depends on
    // the provider's scope.
    injectMScheduleUnconfirmedPresenter(instance, mScheduleUnconfirmedPresenterProvider.get());
  }

  public static void injectMScheduleUnconfirmedPresenter(ScheduleUnconfirmedFragment instance, IScheduleUnconfirmedPresenter mScheduleUnconfirmedPresenter) {
    instance.mScheduleUnconfirmedPresenter = mScheduleUnconfirmedPresenter;
  }
}
