/*
 * Sets SelectJobFragment's mPresenter field from a Dagger Provider. injectMembers asks the
 * provider for a presenter on each call, so the provider's scope decides whether instances are
 * shared. The static injectMPresenter lets callers assign a presenter they already hold.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectJobFragment_MembersInjector implements MembersInjector<SelectJobFragment> {
  private final Provider<ISelectJobPresenter> mPresenterProvider;

  public SelectJobFragment_MembersInjector(Provider<ISelectJobPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectJobFragment> create(Provider<ISelectJobPresenter> mPresenterProvider) {
    return new SelectJobFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectJobFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectJobFragment instance, ISelectJobPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
