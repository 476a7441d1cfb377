/*
 * Fills TaskLogFragment's presenter field from a Dagger Provider, fetching one instance per
 * injectMembers call and assigning it through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskLogFragment_MembersInjector implements MembersInjector<TaskLogFragment> {
  private final Provider<ITaskLogPresenter> mPresenterProvider;

  public TaskLogFragment_MembersInjector(Provider<ITaskLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskLogFragment> create(
      Provider<ITaskLogPresenter> mPresenterProvider) {
    return new TaskLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskLogFragment instance) {
    // A fresh get() per injection; sharing depends on the binding's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskLogFragment instance, ITaskLogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
