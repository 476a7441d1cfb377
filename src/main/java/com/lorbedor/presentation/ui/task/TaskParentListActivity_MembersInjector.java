/*
 * Sets TaskParentListActivity's mPresenter from a Provider of ITaskParentListPresenter, through
 * injectMembers or the static injectMPresenter. It assigns the field directly, so mPresenter must
 * stay visible within this package.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskParentListActivity_MembersInjector implements MembersInjector<TaskParentListActivity> {
  private final Provider<ITaskParentListPresenter> mPresenterProvider;

  public TaskParentListActivity_MembersInjector(Provider<ITaskParentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskParentListActivity> create(Provider<ITaskParentListPresenter> mPresenterProvider) {
      return new TaskParentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskParentListActivity instance) {
    // get() is called afresh each time, so whether two activities share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskParentListActivity instance, ITaskParentListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
