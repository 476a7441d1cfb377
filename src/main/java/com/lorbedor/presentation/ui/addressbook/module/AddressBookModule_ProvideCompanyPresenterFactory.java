/*
 * Produces ICompanyPresenter objects for Dagger from a ContactViewData and an InvitationViewData.
 * get() asks both providers for a value, then routes them with the stored module through the
 * static provideCompanyPresenter. That method delegates to
 * AddressBookModule.provideCompanyPresenter and throws NullPointerException if it returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyPresenterFactory implements Factory<ICompanyPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideCompanyPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public ICompanyPresenter get() {
    // Nothing is kept between calls: every get() resolves both providers again, contact data first
    // and invitation data second, and calls the module method again.
    return provideCompanyPresenter(module, contactViewDataProvider.get(), invitationViewDataProvider.get());
  }

  public static AddressBookModule_ProvideCompanyPresenterFactory create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    // create is equivalent to the constructor and takes the same arguments in the same order.
    return new AddressBookModule_ProvideCompanyPresenterFactory(module, contactViewDataProvider, invitationViewDataProvider);
  }

  public static ICompanyPresenter provideCompanyPresenter(AddressBookModule module,
      ContactViewData contactViewData,
      InvitationViewData invitationViewData) {
    return Preconditions.checkNotNullFromProvides(module.provideCompanyPresenter(contactViewData, invitationViewData));
  }
}
