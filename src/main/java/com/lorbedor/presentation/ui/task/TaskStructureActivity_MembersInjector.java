/*
 * Sets TaskStructureActivity's mPresenter from a Provider of ITaskStructurePresenter, either
 * through injectMembers or the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskStructureActivity_MembersInjector implements MembersInjector<TaskStructureActivity> {
  private final Provider<ITaskStructurePresenter> mPresenterProvider;

  public TaskStructureActivity_MembersInjector(Provider<ITaskStructurePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskStructureActivity> create(Provider<ITaskStructurePresenter> mPresenterProvider) {
      return new TaskStructureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskStructureActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskStructureActivity instance, ITaskStructurePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
