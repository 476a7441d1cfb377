/*
 * Dagger members injector for AddressBookSelectActivity, setting its mPresenter field from the
 * Provider it is given when created.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookSelectActivity_MembersInjector implements MembersInjector<AddressBookSelectActivity> {
  private final Provider<IAddressBookSelectPresenter> mPresenterProvider;

  public AddressBookSelectActivity_MembersInjector(
      Provider<IAddressBookSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressBookSelectActivity> create(
      Provider<IAddressBookSelectPresenter> mPresenterProvider) {
    return new AddressBookSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressBookSelectActivity instance) {
    // Asks the provider for a presenter on each injection, so the activity receives whatever
    // instance the provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddressBookSelectActivity instance,
      IAddressBookSelectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
