/*
 * Fills NewWorkFlowToDoPagerActivity's mPresenter. injectMembers pulls a presenter from the
 * Provider and gives it to injectMPresenter, which writes the field directly. That field has to
 * stay non-private and within this package.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkFlowToDoPagerActivity_MembersInjector implements MembersInjector<NewWorkFlowToDoPagerActivity> {
  private final Provider<INewWorkFlowToDoPagerPresenter> mPresenterProvider;

  public NewWorkFlowToDoPagerActivity_MembersInjector(
      Provider<INewWorkFlowToDoPagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewWorkFlowToDoPagerActivity> create(
      Provider<INewWorkFlowToDoPagerPresenter> mPresenterProvider) {
    return new NewWorkFlowToDoPagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewWorkFlowToDoPagerActivity instance) {
    // Each injection makes its own get() call, so whether presenters are shared depends on the
    // Provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewWorkFlowToDoPagerActivity instance,
      INewWorkFlowToDoPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
