/*
 * Supplies IInviteContactsPresenter instances by handing invitation view data and a ContactPatch,
 * both taken from providers, to AddressBookModule.provideInviteContactsPresenter. The static
 * provideInviteContactsPresenter performs the module call and its null check. get() is a thin
 * wrapper that resolves the providers first.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteContactsPresenterFactory implements Factory<IInviteContactsPresenter> {
  private final AddressBookModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * Provides the ContactPatch passed as the second argument to the module; it is resolved again on
   * every get() call.
   */
  private final Provider<ContactPatch> contactPatchProvider;

  public AddressBookModule_ProvideInviteContactsPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<ContactPatch> contactPatchProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
  }

  @Override
  public IInviteContactsPresenter get() {
    // Invitation view data is fetched before the ContactPatch, and both are fetched again on each
    // call. No presenter is kept between calls.
    return provideInviteContactsPresenter(module, invitationViewDataProvider.get(), contactPatchProvider.get());
  }

  public static AddressBookModule_ProvideInviteContactsPresenterFactory create(AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider, Provider<ContactPatch> contactPatchProvider) {
    return new AddressBookModule_ProvideInviteContactsPresenterFactory(module, invitationViewDataProvider, contactPatchProvider);
  }

  public static IInviteContactsPresenter provideInviteContactsPresenter(AddressBookModule instance, InvitationViewData invitationViewData, ContactPatch contactPatch) {
    // A null return from the module raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteContactsPresenter(invitationViewData, contactPatch));
  }
}
