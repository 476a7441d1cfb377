/*
 * Hands a fragment its presenter for schedule comments through Dagger's MembersInjector contract.
 * The injector keeps a Provider and, each time injectMembers runs, asks it for a presenter and
 * writes that object into the fragment's mPresenter field. The static helper lets callers set the
 * field directly without building an injector.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCommentsFragment_MembersInjector implements MembersInjector<ScheduleCommentsFragment> {
  private final Provider<IScheduleCommentsPresenter> mPresenterProvider;

  public ScheduleCommentsFragment_MembersInjector(Provider<IScheduleCommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleCommentsFragment> create(Provider<IScheduleCommentsPresenter> mPresenterProvider) {
      return new ScheduleCommentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCommentsFragment instance) {
    // A fresh get() is made for every injection, so whether fragments share one presenter depends
    // on the Provider's scope, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ScheduleCommentsFragment instance, IScheduleCommentsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
