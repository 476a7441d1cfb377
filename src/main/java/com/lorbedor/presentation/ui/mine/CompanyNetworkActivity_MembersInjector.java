/*
 * Assigns CompanyNetworkActivity's mPresenter from a Dagger Provider. injectMembers asks the
 * provider for a value on every call and passes it to injectMPresenter, which only stores it in
 * the field. Whether instances are shared depends on the provider's scope.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyNetworkActivity_MembersInjector implements MembersInjector<CompanyNetworkActivity> {
  private final Provider<ICompanyNetworkPresenter> mPresenterProvider;

  public CompanyNetworkActivity_MembersInjector(Provider<ICompanyNetworkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyNetworkActivity> create(
      Provider<ICompanyNetworkPresenter> mPresenterProvider) {
    return new CompanyNetworkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyNetworkActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CompanyNetworkActivity instance,
      ICompanyNetworkPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
