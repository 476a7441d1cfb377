/*
 * Gives a ScheduleCalendarFragment its presenter by assigning mPresenter directly, so that field
 * must be visible within this package. injectMembers asks the provider for a presenter on every
 * call, so each injected fragment gets whatever the provider returns at that moment.
 * injectMPresenter lets a caller assign a presenter it already holds.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCalendarFragment_MembersInjector implements MembersInjector<ScheduleCalendarFragment> {
  private final Provider<IScheduleCalendarPresenter> mPresenterProvider;

  public ScheduleCalendarFragment_MembersInjector(Provider<IScheduleCalendarPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleCalendarFragment> create(Provider<IScheduleCalendarPresenter> mPresenterProvider) {  
      return new ScheduleCalendarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCalendarFragment instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ScheduleCalendarFragment instance, IScheduleCalendarPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
