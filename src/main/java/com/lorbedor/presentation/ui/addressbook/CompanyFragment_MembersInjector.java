/*
 * Fills CompanyFragment's presenter field from a Dagger provider. injectMembers fetches an
 * instance from the provider on each call and hands it to the static injectMCompanyPresenter,
 * which assigns the package-visible field directly; create() wraps a provider in a new injector.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  private final Provider<ICompanyPresenter> mCompanyPresenterProvider;

  public CompanyFragment_MembersInjector(Provider<ICompanyPresenter> mCompanyPresenterProvider) {
    this.mCompanyPresenterProvider = mCompanyPresenterProvider;
  }

  public static MembersInjector<CompanyFragment> create(Provider<ICompanyPresenter> mCompanyPresenterProvider) {
      return new CompanyFragment_MembersInjector(mCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyFragment instance) {
    injectMCompanyPresenter(instance, mCompanyPresenterProvider.get());
  }

  public static void injectMCompanyPresenter(CompanyFragment instance, ICompanyPresenter mCompanyPresenter) {
    instance.mCompanyPresenter = mCompanyPresenter;
  }
}
