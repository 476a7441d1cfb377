/*
 * Sets the fragment's search presenter from a provider. create wraps the provider. injectMembers
 * fetches one presenter per call and writes it to the field through the static
 * injectMSearchPresenter, which can also be called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookSearchFragment_MembersInjector implements MembersInjector<AddressBookSearchFragment> {
  private final Provider<IAddressbookSearchPresenter> mSearchPresenterProvider;

  public AddressBookSearchFragment_MembersInjector(
      Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {
    this.mSearchPresenterProvider = mSearchPresenterProvider;
  }

  public static MembersInjector<AddressBookSearchFragment> create(
      Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {
    return new AddressBookSearchFragment_MembersInjector(mSearchPresenterProvider);    
  }

  @Override
  public void injectMembers(AddressBookSearchFragment instance) {
    // The provider is asked again on each injection, so whether fragments share a presenter
    // depends on that provider.
    injectMSearchPresenter(instance, mSearchPresenterProvider.get());
  }

  public static void injectMSearchPresenter(
      AddressBookSearchFragment instance, IAddressbookSearchPresenter mSearchPresenter) {
    instance.mSearchPresenter = mSearchPresenter;
  }
}
