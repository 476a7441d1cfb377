/*
 * Dagger members injector for TaskFileFragment. It holds a provider of INewTaskFilePresenter, and
 * each injectMembers call takes one presenter from the provider and assigns it to the fragment's
 * mPresenter field.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFileFragment_MembersInjector implements MembersInjector<TaskFileFragment> {
  private final Provider<INewTaskFilePresenter> mPresenterProvider;

  public TaskFileFragment_MembersInjector(
      Provider<INewTaskFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskFileFragment> create(
      Provider<INewTaskFilePresenter> mPresenterProvider) {
    return new TaskFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskFileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static entry point that sets the field directly with a given presenter, without calling the
   * provider.
   */
  public static void injectMPresenter(TaskFileFragment instance,
      INewTaskFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
