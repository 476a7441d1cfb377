/*
 * Supplies MyFragment's presenter: injectMembers takes one presenter from the provider and assigns
 * it to the fragment's field, and the static injectMPresenter does that assignment for callers
 * that already hold a presenter.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<IMyFragmentPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<IMyFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<IMyFragmentPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // The provider is queried on each call, so whether fragments share a presenter depends on how
    // the provider was scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyFragment instance, IMyFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
