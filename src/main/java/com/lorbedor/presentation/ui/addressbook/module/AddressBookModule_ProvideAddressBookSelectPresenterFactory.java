/*
 * Supplies IAddressBookSelectPresenter instances by resolving ContactViewData from its provider on
 * each get() and handing it to the module's provideAddressBookSelectPresenter. The module and
 * provider are captured once at construction, through the constructor or create(), and no
 * presenter is cached.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookSelectPresenterFactory implements Factory<IAddressBookSelectPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideAddressBookSelectPresenterFactory(
      AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IAddressBookSelectPresenter get() {
    return provideAddressBookSelectPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProvideAddressBookSelectPresenterFactory create(
      AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideAddressBookSelectPresenterFactory(module, contactViewDataProvider);
  }

  /**
   * Rejects a null result from the module method with a NullPointerException, since the binding is
   * not declared nullable; because it is static, it can run without a factory instance.
   */
  public static IAddressBookSelectPresenter provideAddressBookSelectPresenter(
      AddressBookModule instance, ContactViewData contactViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressBookSelectPresenter(contactViewData));
  }
}
