/*
 * Supplies TaskControlInputActivity with its presenter. Each injectMembers call takes one
 * presenter from the provider and assigns it to the activity's mPresenter field. The static
 * injectMPresenter does only the assignment, for callers that already hold a presenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskControlInputActivity_MembersInjector implements MembersInjector<TaskControlInputActivity> {
  private final Provider<ITaskControlInputPresenter> mPresenterProvider;

  public TaskControlInputActivity_MembersInjector(Provider<ITaskControlInputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskControlInputActivity> create(Provider<ITaskControlInputPresenter> mPresenterProvider) {
    return new TaskControlInputActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskControlInputActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskControlInputActivity instance,
      ITaskControlInputPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
