/*
 * Provides IDepartmentContactPresenter instances for Dagger. Each get() fetches a ContactViewData,
 * and the static provideDepartmentContactPresenter calls
 * AddressBookModule.provideDepartmentContactPresenter with it, rejecting a null result with
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactPresenterFactory implements Factory<IDepartmentContactPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideDepartmentContactPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    // Only the provider is stored, not a resolved value, so the contact data is requested from it
    // on every get().
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IDepartmentContactPresenter get() {
    return provideDepartmentContactPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProvideDepartmentContactPresenterFactory create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    // Builds an instance exactly as the constructor does. Together with the static provide method,
    // it lets callers choose between a reusable factory and a one-off call.
    return new AddressBookModule_ProvideDepartmentContactPresenterFactory(module, contactViewDataProvider);
  }

  public static IDepartmentContactPresenter provideDepartmentContactPresenter(AddressBookModule module,
      ContactViewData contactViewData) {
    return Preconditions.checkNotNullFromProvides(module.provideDepartmentContactPresenter(contactViewData));
  }
}
