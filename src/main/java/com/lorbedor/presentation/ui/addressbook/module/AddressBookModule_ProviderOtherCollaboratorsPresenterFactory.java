/*
 * Builds an IOtherCollaboratorsPresenter for Dagger. get() resolves a ContactViewData from the
 * stored provider and passes it with the module to providerOtherCollaboratorsPresenter. The static
 * create and provider helpers repeat these steps without a factory instance.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProviderOtherCollaboratorsPresenterFactory implements Factory<IOtherCollaboratorsPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderOtherCollaboratorsPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IOtherCollaboratorsPresenter get() {
    // The provider is resolved on every get(), and the factory itself stores no presenter between
    // calls.
    return providerOtherCollaboratorsPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProviderOtherCollaboratorsPresenterFactory create(
      AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProviderOtherCollaboratorsPresenterFactory(module, contactViewDataProvider);
  }

  public static IOtherCollaboratorsPresenter providerOtherCollaboratorsPresenter(
      AddressBookModule instance, ContactViewData contactViewData) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerOtherCollaboratorsPresenter(contactViewData));
  }
}
