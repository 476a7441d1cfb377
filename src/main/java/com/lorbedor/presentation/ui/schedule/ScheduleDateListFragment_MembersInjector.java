/*
 * Sets the presenter field on ScheduleDateListFragment from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter. The setter writes the
 * package-visible field directly, so that field cannot be private.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDateListFragment_MembersInjector implements MembersInjector<ScheduleDateListFragment> {
  private final Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider;

  public ScheduleDateListFragment_MembersInjector(Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  public static MembersInjector<ScheduleDateListFragment> create(Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    return new ScheduleDateListFragment_MembersInjector(mScheduleListPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleDateListFragment instance) {
    injectMScheduleListPresenter(instance, mScheduleListPresenterProvider.get());
  }

  /**
   * Being static, this assignment can also be made without an injector instance.
   */
  public static void injectMScheduleListPresenter(ScheduleDateListFragment instance, IScheduleDateListPresenter mScheduleListPresenter) {
    instance.mScheduleListPresenter = mScheduleListPresenter;
  }
}
