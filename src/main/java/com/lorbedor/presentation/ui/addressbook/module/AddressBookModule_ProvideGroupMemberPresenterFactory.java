/*
 * Builds IGroupMemberPresenter instances for Dagger from three inputs: group, group member and
 * invitation view data. The constructor stores the module and a Provider for each input. get()
 * resolves them in that order and passes the values to the static provideGroupMemberPresenter,
 * which calls AddressBookModule.provideGroupMemberPresenter and throws NullPointerException on a
 * null result. The separate static create and provide methods let wiring code construct the
 * factory, or perform a single provision, without an instance.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberPresenterFactory implements Factory<IGroupMemberPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<GroupMemberViewData> groupMemberViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideGroupMemberPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<GroupMemberViewData> groupMemberViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.groupMemberViewDataProvider = groupMemberViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IGroupMemberPresenter get() {
    // Providers are resolved left to right on every call, so an exception from the group provider
    // keeps the member and invitation providers from being asked.
    return provideGroupMemberPresenter(module, groupViewDataProvider.get(), groupMemberViewDataProvider.get(), invitationViewDataProvider.get());
  }

  public static AddressBookModule_ProvideGroupMemberPresenterFactory create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<GroupMemberViewData> groupMemberViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideGroupMemberPresenterFactory(module, groupViewDataProvider, groupMemberViewDataProvider, invitationViewDataProvider);
  }

  public static IGroupMemberPresenter provideGroupMemberPresenter(AddressBookModule module,
      GroupViewData groupViewData,
      GroupMemberViewData groupMemberViewData,
      InvitationViewData invitationViewData) {
    // The null check sits between the module and the caller, so get() hands out only a non-null
    // presenter.
    return Preconditions.checkNotNullFromProvides(module.provideGroupMemberPresenter(groupViewData, groupMemberViewData, invitationViewData));
  }
}
