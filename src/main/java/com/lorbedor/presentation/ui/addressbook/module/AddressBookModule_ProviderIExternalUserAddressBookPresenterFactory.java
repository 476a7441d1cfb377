/*
 * Builds an IExternalUserAddressBookPresenter for Dagger. The factory keeps the module and a
 * ContactViewData provider, resolves the provider on each get(), and delegates to the module's
 * providerIExternalUserAddressBookPresenter. The static methods expose creation and provision
 * without an existing factory.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory implements Factory<IExternalUserAddressBookPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory(
      AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IExternalUserAddressBookPresenter get() {
    // A fresh ContactViewData is requested from the provider on each call. Whether it is a shared
    // instance depends on that provider, not on this factory.
    return providerIExternalUserAddressBookPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory create(
      AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory(module, contactViewDataProvider);
  }

  public static IExternalUserAddressBookPresenter providerIExternalUserAddressBookPresenter(
      AddressBookModule instance, ContactViewData contactViewData) {
    // If the module hands back null, the call fails with a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providerIExternalUserAddressBookPresenter(contactViewData));
  }
}
