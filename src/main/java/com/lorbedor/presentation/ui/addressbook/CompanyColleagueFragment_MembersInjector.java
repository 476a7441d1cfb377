/*
 * Sets the presenter field of a CompanyColleagueFragment from a Dagger provider. injectMembers
 * asks the provider for an instance and passes it to the static injectMColleaguePresenter, which
 * assigns the package-visible field directly; create() wraps a provider in a new injector.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CompanyColleagueFragment_MembersInjector implements MembersInjector<CompanyColleagueFragment> {
  private final Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider;

  public CompanyColleagueFragment_MembersInjector(Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider) {
    this.mColleaguePresenterProvider = mColleaguePresenterProvider;
  }

  public static MembersInjector<CompanyColleagueFragment> create(Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider) {
      return new CompanyColleagueFragment_MembersInjector(mColleaguePresenterProvider);
  }

  @Override
  public void injectMembers(CompanyColleagueFragment instance) {
    // Calls get() again on each injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    injectMColleaguePresenter(instance, mColleaguePresenterProvider.get());
  }

  public static void injectMColleaguePresenter(CompanyColleagueFragment instance, ICompanyColleaguePresenter mColleaguePresenter) {
    instance.mColleaguePresenter = mColleaguePresenter;
  }
}
