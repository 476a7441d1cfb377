/*
 * Fills NewWorkFlowToDoFragment's mPresenter from a Provider. injectMembers takes one presenter
 * from the Provider on every call and hands it to injectMPresenter, which assigns the field
 * directly. The field therefore has to stay reachable from this package and must not be private.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkFlowToDoFragment_MembersInjector implements MembersInjector<NewWorkFlowToDoFragment> {
  private final Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider;

  public NewWorkFlowToDoFragment_MembersInjector(
      Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewWorkFlowToDoFragment> create(
      Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider) {
    return new NewWorkFlowToDoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewWorkFlowToDoFragment instance) {
    // Calls get() again on every injection, so whether two fragments share a presenter depends on
    // how the Provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewWorkFlowToDoFragment instance,
      INewWorkFlowToDoActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
