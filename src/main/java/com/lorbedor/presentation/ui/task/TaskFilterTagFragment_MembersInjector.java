/*
 * Sets the fragment's presenter field from a Dagger provider. injectMembers asks the provider for
 * a value on each call and passes it to injectMPresenter, which assigns the package-private field
 * directly. The fragment's initInjector reaches this through the task component.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFilterTagFragment_MembersInjector implements MembersInjector<TaskFilterTagFragment> {
  private final Provider<ITaskFilterTagPresenter> mPresenterProvider;

  public TaskFilterTagFragment_MembersInjector(Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskFilterTagFragment> create(Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    return new TaskFilterTagFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskFilterTagFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskFilterTagFragment instance,
      ITaskFilterTagPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
