/*
 * Dagger member injector that sets TaskFilterFragment.mPresenter: injectMembers asks the provider
 * for a presenter on each call and hands it to injectMPresenter, which only assigns the field.
 * Whether repeated calls share one presenter depends on the provider's binding scope, and
 * mPresenter must not be private because this class assigns it directly.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFilterFragment_MembersInjector implements MembersInjector<TaskFilterFragment> {
  private final Provider<ITaskFilterPresenter> mPresenterProvider;

  public TaskFilterFragment_MembersInjector(Provider<ITaskFilterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskFilterFragment> create(Provider<ITaskFilterPresenter> mPresenterProvider) {
    return new TaskFilterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskFilterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskFilterFragment instance, ITaskFilterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
