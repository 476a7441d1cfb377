/*
 * Fills TaskListFragment's presenter field from a Dagger Provider. injectMembers fetches one
 * presenter per call and assigns it through the static injectMPresenter, which callers may also
 * use with an existing instance.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<ITaskListPresenter> mPresenterProvider;

  public TaskListFragment_MembersInjector(Provider<ITaskListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<ITaskListPresenter> mPresenterProvider) {
    return new TaskListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // Each injection calls get() again; the binding's scope decides whether the instance is
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskListFragment instance, ITaskListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
