/*
 * Sets the activity's presenter field from a Provider. create or the constructor keeps the
 * provider, and each injectMembers call takes a fresh get() result and assigns it through the
 * static injectMPresenter, which can also be called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarTaskListActivity_MembersInjector
    implements MembersInjector<StarTaskListActivity> {
  private final Provider<IStarTaskListPresenter> mPresenterProvider;

  public StarTaskListActivity_MembersInjector(
      Provider<IStarTaskListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StarTaskListActivity> create(
      Provider<IStarTaskListPresenter> mPresenterProvider) {
    return new StarTaskListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StarTaskListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      StarTaskListActivity instance, IStarTaskListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
