/*
 * Supplies the activity's presenter through Dagger: injectMembers takes one presenter from the
 * provider and assigns it to mPresenter through the static injectMPresenter, which can also be
 * called without an injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTaskDetailCheckListActivity_MembersInjector implements MembersInjector<NewTaskDetailCheckListActivity> {
  private final Provider<INewTaskDetailCheckListPresenter> mPresenterProvider;

  public NewTaskDetailCheckListActivity_MembersInjector(Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewTaskDetailCheckListActivity> create(Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
    return new NewTaskDetailCheckListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewTaskDetailCheckListActivity instance) {
    // Calls get on every injection, so whether two activities share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewTaskDetailCheckListActivity instance, INewTaskDetailCheckListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
