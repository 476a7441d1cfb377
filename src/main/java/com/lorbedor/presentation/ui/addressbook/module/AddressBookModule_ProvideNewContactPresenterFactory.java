/*
 * Supplies INewContactPresenter instances from AddressBookModule.provideNewContactPresenter. On
 * each get() call, the factory obtains ContactViewData from its provider and forwards it through
 * the static provideNewContactPresenter. That method calls the module and rejects null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideNewContactPresenterFactory implements Factory<INewContactPresenter> {
  private final AddressBookModule module;

  /**
   * The source of the ContactViewData the new-contact presenter is built from; it is queried per
   * get().
   */
  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideNewContactPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public INewContactPresenter get() {
    // Every call re-resolves the contact data and asks the module for a presenter, so no instance
    // is shared between calls by this factory.
    return provideNewContactPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProvideNewContactPresenterFactory create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideNewContactPresenterFactory(module, contactViewDataProvider);
  }

  public static INewContactPresenter provideNewContactPresenter(AddressBookModule instance, ContactViewData contactViewData) {
    // A null result from the module becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideNewContactPresenter(contactViewData));
  }
}
