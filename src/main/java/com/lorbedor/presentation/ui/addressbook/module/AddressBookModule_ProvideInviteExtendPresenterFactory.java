/*
 * Supplies IInviteExtendPresenter instances from AddressBookModule.provideInviteExtendPresenter.
 * On each get() call, the factory pulls invitation view data and company view data from their
 * providers. It passes them through the static provideInviteExtendPresenter, which calls the
 * module and throws if the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteExtendPresenterFactory implements Factory<IInviteExtendPresenter> {
  private final AddressBookModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * Supplies the CompanyViewData given to the module as its second argument.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideInviteExtendPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IInviteExtendPresenter get() {
    // Each call resolves invitation data, then company data, and builds a new presenter through
    // the module. The factory itself holds no presenter instance.
    return provideInviteExtendPresenter(module, invitationViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideInviteExtendPresenterFactory create(AddressBookModule module, Provider<InvitationViewData> invitationViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    // Only stores its arguments; none of the providers is touched until get() runs.
    return new AddressBookModule_ProvideInviteExtendPresenterFactory(module, invitationViewDataProvider, companyViewDataProvider);
  }

  public static IInviteExtendPresenter provideInviteExtendPresenter(AddressBookModule instance, InvitationViewData invitationViewData, CompanyViewData companyViewData) {
    // Usable directly with a module and ready-made view data. checkNotNullFromProvides turns a
    // null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteExtendPresenter(invitationViewData, companyViewData));
  }
}
