/*
 * Supplies the schedule create-or-edit activity with its presenter under Dagger's MembersInjector
 * contract. An instance wraps a Provider of the presenter interface, and injectMembers pulls one
 * presenter from it and stores it in the activity's mPresenter field. The static injectMPresenter
 * performs only that assignment, for callers that already hold a presenter.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCreateOrEditActivity_MembersInjector implements MembersInjector<ScheduleCreateOrEditActivity> {
  private final Provider<IScheduleCreateOrEditPresenter> mPresenterProvider;

  public ScheduleCreateOrEditActivity_MembersInjector(Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleCreateOrEditActivity> create(Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
      return new ScheduleCreateOrEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCreateOrEditActivity instance) {
    // Each call asks the Provider anew; the presenter object is assigned directly with no null
    // check here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ScheduleCreateOrEditActivity instance, IScheduleCreateOrEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
