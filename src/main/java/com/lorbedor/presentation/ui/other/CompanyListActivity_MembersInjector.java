/*
 * Injects the presenter into CompanyListActivity's mPresenter field: injectMembers asks the
 * provider for an instance on every call and passes it to injectMPresenter, which assigns the
 * field directly.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListActivity_MembersInjector implements MembersInjector<CompanyListActivity> {
  private final Provider<ICompanyListPresenter> mPresenterProvider;

  public CompanyListActivity_MembersInjector(
      Provider<ICompanyListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyListActivity> create(
      Provider<ICompanyListPresenter> mPresenterProvider) {
    return new CompanyListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CompanyListActivity instance,
      ICompanyListPresenter mPresenter) {
    // Assigned without a null check, so whatever the provider returns is stored as is.
    instance.mPresenter = mPresenter;
  }
}
