/*
 * Assigns the presenter dependency to UnLinkedTaskActivity's field. injectMembers pulls a value
 * from the provider on each call and passes it to the static setter, which can also be called
 * directly with any presenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnLinkedTaskActivity_MembersInjector implements MembersInjector<UnLinkedTaskActivity> {
  private final Provider<IUnlinkedTasksPresenter> mPresenterProvider;

  public UnLinkedTaskActivity_MembersInjector(Provider<IUnlinkedTasksPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnLinkedTaskActivity> create(Provider<IUnlinkedTasksPresenter> mPresenterProvider) {

    return new UnLinkedTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnLinkedTaskActivity instance) {

    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnLinkedTaskActivity instance, IUnlinkedTasksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
