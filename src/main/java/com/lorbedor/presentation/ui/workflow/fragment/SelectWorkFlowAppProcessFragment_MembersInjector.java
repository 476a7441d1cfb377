/*
 * Fills the fragment's presenter field from a Dagger Provider. injectMembers asks the provider for
 * a presenter on each call and assigns it through injectMPresenter. injectMPresenter can also be
 * called directly with a presenter the caller already holds.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkFlowAppProcessFragment_MembersInjector implements MembersInjector<SelectWorkFlowAppProcessFragment> {
  private final Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider;

  public SelectWorkFlowAppProcessFragment_MembersInjector(Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkFlowAppProcessFragment instance) {
    // Calls get() again on every injection, so whether the fragment receives a new or a shared
    // presenter depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<SelectWorkFlowAppProcessFragment> create(Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider) {
      return new SelectWorkFlowAppProcessFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(SelectWorkFlowAppProcessFragment instance, ISelectWorkFlowAppProcessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
