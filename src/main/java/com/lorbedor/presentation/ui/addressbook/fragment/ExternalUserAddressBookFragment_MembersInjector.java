/*
 * Sets ExternalUserAddressBookFragment's mPresenter from a Dagger Provider.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalUserAddressBookFragment_MembersInjector implements MembersInjector<ExternalUserAddressBookFragment> {
  private final Provider<IExternalUserAddressBookPresenter> mPresenterProvider;

  public ExternalUserAddressBookFragment_MembersInjector(Provider<IExternalUserAddressBookPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExternalUserAddressBookFragment> create(Provider<IExternalUserAddressBookPresenter> mPresenterProvider) {  
      return new ExternalUserAddressBookFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExternalUserAddressBookFragment instance) {  
    // Asks the provider for a presenter on every call, so whether repeated injections share one
    // instance depends on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static entry point that assigns the given presenter directly; this works because mPresenter is
   * a package-private field in the same package.
   */
  public static void injectMPresenter(ExternalUserAddressBookFragment instance, IExternalUserAddressBookPresenter mPresenter) {  
      instance.mPresenter = mPresenter;
  }
}
