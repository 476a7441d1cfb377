/*
 * Supplies IContactSearchPresenter instances for Dagger from contact and invitation view data.
 * get() resolves both providers, contact first, and passes the values with the stored module to
 * the static provideContactSearchPresenter. That method calls
 * AddressBookModule.provideContactSearchPresenter and converts a null result into a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactSearchPresenterFactory implements Factory<IContactSearchPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideContactSearchPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IContactSearchPresenter get() {
    // Each call resolves both providers again and invokes the module method again. Whether the
    // presenter is shared depends on the module method and the providers, not on this factory.
    return provideContactSearchPresenter(module, contactViewDataProvider.get(), invitationViewDataProvider.get());
  }

  public static AddressBookModule_ProvideContactSearchPresenterFactory create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    // create mirrors the constructor argument for argument.
    return new AddressBookModule_ProvideContactSearchPresenterFactory(module, contactViewDataProvider, invitationViewDataProvider);
  }

  public static IContactSearchPresenter provideContactSearchPresenter(AddressBookModule module,
      ContactViewData contactViewData,
      InvitationViewData invitationViewData) {
    return Preconditions.checkNotNullFromProvides(module.provideContactSearchPresenter(contactViewData, invitationViewData));
  }
}
