/*
 * Supplies IGroupSettingPresenter instances through Dagger's Factory interface by delegating to
 * AddressBookModule.provideGroupSettingPresenter. On each get() call, the factory reads the group,
 * chat, invitation and company view data from their providers. It passes them, with the module, to
 * the static provideGroupSettingPresenter. That method calls the module and rejects a null result.
 * Nothing is cached here, so every get() runs the module method again.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupSettingPresenterFactory implements Factory<IGroupSettingPresenter> {
  /**
   * The module whose provideGroupSettingPresenter method builds the presenter; it is held for the
   * factory's lifetime and used on every get().
   */
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideGroupSettingPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.chatViewDataProvider = chatViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IGroupSettingPresenter get() {
    // The providers are asked in argument order: group, chat, invitation, then company. Each is
    // asked once per call, so a provider that creates new objects gives each presenter its own
    // view data.
    return provideGroupSettingPresenter(module, groupViewDataProvider.get(), chatViewDataProvider.get(), invitationViewDataProvider.get(), companyViewDataProvider.get());
  }

  /**
   * Equivalent to the constructor. The providers are only stored, not invoked, so no view data or
   * presenter exists until get().
   */
  public static AddressBookModule_ProvideGroupSettingPresenterFactory create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ChatViewData> chatViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideGroupSettingPresenterFactory(module, groupViewDataProvider, chatViewDataProvider, invitationViewDataProvider, companyViewDataProvider);
  }

  public static IGroupSettingPresenter provideGroupSettingPresenter(AddressBookModule instance, GroupViewData groupViewData, ChatViewData chatViewData, InvitationViewData invitationViewData, CompanyViewData companyViewData) {
    // Callable without a factory instance. checkNotNullFromProvides throws NullPointerException if
    // the module returns null, so a caller never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupSettingPresenter(groupViewData, chatViewData, invitationViewData, companyViewData));
  }
}
