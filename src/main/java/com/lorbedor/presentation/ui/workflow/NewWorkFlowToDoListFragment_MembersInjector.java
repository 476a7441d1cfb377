/*
 * Fills NewWorkFlowToDoListFragment's mPresenter. injectMembers takes a presenter from the
 * Provider and passes it to injectMPresenter, which assigns the field directly. That field must
 * therefore stay visible within this package.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkFlowToDoListFragment_MembersInjector implements MembersInjector<NewWorkFlowToDoListFragment> {
  private final Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider;

  public NewWorkFlowToDoListFragment_MembersInjector(
      Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewWorkFlowToDoListFragment> create(
      Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider) {
    return new NewWorkFlowToDoListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewWorkFlowToDoListFragment instance) {
    // A new Provider.get() happens on every injection; whether the presenter is shared depends on
    // the Provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewWorkFlowToDoListFragment instance,
      INewWorkFlowToDoLisPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
