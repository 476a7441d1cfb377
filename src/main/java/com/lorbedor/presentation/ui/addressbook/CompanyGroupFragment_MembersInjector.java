/*
 * Assigns the fragment's presenter field from a Dagger provider. injectMembers takes a presenter
 * from the provider on each call and passes it to injectMGroupPresenter. That method sets the
 * package-private field directly and is static, so it can be called without an injector instance.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyGroupFragment_MembersInjector implements MembersInjector<CompanyGroupFragment> {
  private final Provider<ICompanyGroupPresenter> mGroupPresenterProvider;

  public CompanyGroupFragment_MembersInjector(Provider<ICompanyGroupPresenter> mGroupPresenterProvider) {
    this.mGroupPresenterProvider = mGroupPresenterProvider;
  }

  public static MembersInjector<CompanyGroupFragment> create(Provider<ICompanyGroupPresenter> mGroupPresenterProvider) {
    return new CompanyGroupFragment_MembersInjector(mGroupPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyGroupFragment instance) {
    injectMGroupPresenter(instance, mGroupPresenterProvider.get());
  }

  public static void injectMGroupPresenter(CompanyGroupFragment instance, ICompanyGroupPresenter mGroupPresenter) {
    instance.mGroupPresenter = mGroupPresenter;
  }
}
