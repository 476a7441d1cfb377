/*
 * Sets the injected presenter on SelectWorkFlowFilterAppFragment from a Dagger Provider.
 * injectMembers asks the provider for an instance on every call and passes it to the static
 * injectMPresenter, which only assigns the field. Whether each call yields a new presenter depends
 * on the provider's scope.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkFlowFilterAppFragment_MembersInjector implements MembersInjector<SelectWorkFlowFilterAppFragment> {
  private final Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider;

  public SelectWorkFlowFilterAppFragment_MembersInjector(Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectWorkFlowFilterAppFragment> create(Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider) {
    return new SelectWorkFlowFilterAppFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectWorkFlowFilterAppFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectWorkFlowFilterAppFragment instance, ISelectWorkFlowFilterAppPresenter mPresenter) {
    // Direct field assignment works because mPresenter is package-private and this class sits in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
