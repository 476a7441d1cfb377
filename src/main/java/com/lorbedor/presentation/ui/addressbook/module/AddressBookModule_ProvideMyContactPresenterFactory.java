/*
 * Supplies IMyContactPresenter instances from AddressBookModule.provideMyContactPresenter. On each
 * get() call, the factory takes one ContactViewData from its provider and hands it to the static
 * provideMyContactPresenter. That method invokes the module and rejects a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideMyContactPresenterFactory implements Factory<IMyContactPresenter> {
  private final AddressBookModule module;

  /**
   * The ContactViewData source; it is read again on every get() call.
   */
  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideMyContactPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IMyContactPresenter get() {
    // Resolves the contact data first, then delegates, so each call yields whatever the module
    // creates at that moment.
    return provideMyContactPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProvideMyContactPresenterFactory create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideMyContactPresenterFactory(module, contactViewDataProvider);
  }

  public static IMyContactPresenter provideMyContactPresenter(AddressBookModule instance, ContactViewData contactViewData) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, and no
    // null presenter is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMyContactPresenter(contactViewData));
  }
}
