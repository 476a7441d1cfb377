/*
 * Sets the company-selection fragment's presenter field as Dagger's MembersInjector. injectMembers
 * asks the provider for a presenter on each call and passes it to the static injectMPresenter.
 * That method assigns the package-visible field directly and needs no injector instance.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCompanyFragment_MembersInjector implements MembersInjector<SelectCompanyFragment> {
  private final Provider<ISelectCompanyPresenter> mPresenterProvider;

  public SelectCompanyFragment_MembersInjector(
      Provider<ISelectCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCompanyFragment> create(
      Provider<ISelectCompanyPresenter> mPresenterProvider) {
    return new SelectCompanyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCompanyFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectCompanyFragment instance,
      ISelectCompanyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
