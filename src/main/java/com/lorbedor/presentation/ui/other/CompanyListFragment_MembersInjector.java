/*
 * Injects the presenter into CompanyListFragment's mPresenter field: injectMembers asks the
 * provider for an instance on every call and hands it to injectMPresenter, which assigns the field
 * directly.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListFragment_MembersInjector implements MembersInjector<CompanyListFragment> {
  private final Provider<ICompanyListPresenter> mPresenterProvider;

  public CompanyListFragment_MembersInjector(
      Provider<ICompanyListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyListFragment> create(
      Provider<ICompanyListPresenter> mPresenterProvider) {
    return new CompanyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CompanyListFragment instance,
      ICompanyListPresenter mPresenter) {
    // Assigned without a null check, so whatever the provider returns is stored as is.
    instance.mPresenter = mPresenter;
  }
}
