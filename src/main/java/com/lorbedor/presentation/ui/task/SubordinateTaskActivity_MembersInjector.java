/*
 * Gives a SubordinateTaskActivity its presenter by calling get() on the stored Provider and
 * assigning the result to the activity's mPresenter field. injectMembers calls get() once per
 * call. Whether each call yields a new ISubordinatePresenter or a shared one depends on how the
 * Provider is bound. The static injectMPresenter lets a caller assign a presenter directly, with
 * no injector instance.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubordinateTaskActivity_MembersInjector implements MembersInjector<SubordinateTaskActivity> {
  private final Provider<ISubordinatePresenter> mPresenterProvider;

  public SubordinateTaskActivity_MembersInjector(Provider<ISubordinatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubordinateTaskActivity> create(Provider<ISubordinatePresenter> mPresenterProvider) {
      return new SubordinateTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubordinateTaskActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SubordinateTaskActivity instance, ISubordinatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
