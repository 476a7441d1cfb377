/*
 * Dagger members injector for TaskCreateActivity. It holds a provider of ITaskCreatePresenter, and
 * on each injectMembers call it takes one presenter from the provider and assigns it to the
 * activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCreateActivity_MembersInjector implements MembersInjector<TaskCreateActivity> {
  private final Provider<ITaskCreatePresenter> mPresenterProvider;

  public TaskCreateActivity_MembersInjector(Provider<ITaskCreatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskCreateActivity> create(Provider<ITaskCreatePresenter> mPresenterProvider) {
    return new TaskCreateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskCreateActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static entry point that sets the field directly with a given presenter, without going through
   * the provider.
   */
  public static void injectMPresenter(TaskCreateActivity instance,
      ITaskCreatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
