/*
 * Supplies IInviteRecordsPresenter instances from AddressBookModule.provideInviteRecordsPresenter.
 * On each get() call, the factory resolves one InvitationViewData from its provider and passes it,
 * with the module, to the static provideInviteRecordsPresenter. That method performs the module
 * call and the null check.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteRecordsPresenterFactory implements Factory<IInviteRecordsPresenter> {
  private final AddressBookModule module;

  /**
   * The source of the single InvitationViewData argument; it is resolved freshly on every get().
   */
  private final Provider<InvitationViewData> viewDataProvider;

  public AddressBookModule_ProvideInviteRecordsPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IInviteRecordsPresenter get() {
    // The provider is asked once per call, and the module then builds the presenter; nothing is
    // reused across calls.
    return provideInviteRecordsPresenter(module, viewDataProvider.get());
  }

  public static AddressBookModule_ProvideInviteRecordsPresenterFactory create(AddressBookModule module, Provider<InvitationViewData> viewDataProvider) {
    return new AddressBookModule_ProvideInviteRecordsPresenterFactory(module, viewDataProvider);
  }

  public static IInviteRecordsPresenter provideInviteRecordsPresenter(AddressBookModule instance, InvitationViewData viewData) {
    // Throws NullPointerException through checkNotNullFromProvides if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteRecordsPresenter(viewData));
  }
}
