/*
 * Dagger members injector that fills ChooseCompanyActivity's presenter field from a Provider.
 * injectMembers gets an instance from the provider and passes it to the static setter, which can
 * also be called directly with any presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCompanyActivity_MembersInjector implements MembersInjector<ChooseCompanyActivity> {
  private final Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider;

  public ChooseCompanyActivity_MembersInjector(Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider) {  
    this.mChooseCompanyPresenterProvider = mChooseCompanyPresenterProvider;
  }

  public static MembersInjector<ChooseCompanyActivity> create(Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider) {  
      return new ChooseCompanyActivity_MembersInjector(mChooseCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseCompanyActivity instance) {  
    // Provider.get runs once per injection, so the provider's scoping decides whether activities
    // share a presenter.
    injectMChooseCompanyPresenter(instance, mChooseCompanyPresenterProvider.get());
  }

  public static void injectMChooseCompanyPresenter(ChooseCompanyActivity instance, IChooseCompanyPresenter mChooseCompanyPresenter) {  
    instance.mChooseCompanyPresenter = mChooseCompanyPresenter;
  }
}
