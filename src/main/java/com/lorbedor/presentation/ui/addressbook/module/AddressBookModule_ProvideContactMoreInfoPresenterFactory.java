/*
 * Provides IContactMoreInfoPresenter objects for Dagger. get() takes a ContactViewData from its
 * provider and forwards it, with the stored module, to the static provideContactMoreInfoPresenter,
 * which calls AddressBookModule.provideContactMoreInfoPresenter and throws NullPointerException on
 * null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactMoreInfoPresenterFactory implements Factory<IContactMoreInfoPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideContactMoreInfoPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IContactMoreInfoPresenter get() {
    // The contact data is resolved here, once per call, so building the factory never touches the
    // provider.
    return provideContactMoreInfoPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProvideContactMoreInfoPresenterFactory create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideContactMoreInfoPresenterFactory(module, contactViewDataProvider);
  }

  /**
   * Because this method is static, callers that already hold a module and the data can run the
   * same null-checked provision without a factory instance.
   */
  public static IContactMoreInfoPresenter provideContactMoreInfoPresenter(AddressBookModule module,
      ContactViewData contactViewData) {
    return Preconditions.checkNotNullFromProvides(module.provideContactMoreInfoPresenter(contactViewData));
  }
}
