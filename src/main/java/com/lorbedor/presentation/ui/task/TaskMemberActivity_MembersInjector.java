/*
 * Sets TaskMemberActivity's mPresenter from a Provider of ITaskMemberPresenter, either through
 * injectMembers or directly through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskMemberActivity_MembersInjector implements MembersInjector<TaskMemberActivity> {
  private final Provider<ITaskMemberPresenter> mPresenterProvider;

  public TaskMemberActivity_MembersInjector(Provider<ITaskMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskMemberActivity> create(Provider<ITaskMemberPresenter> mPresenterProvider) {
      return new TaskMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskMemberActivity instance) {
    // get() is called on each injection, so whether instances share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskMemberActivity instance, ITaskMemberPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
