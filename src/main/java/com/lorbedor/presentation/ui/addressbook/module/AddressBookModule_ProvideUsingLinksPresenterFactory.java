/*
 * Supplies IUsingLinksPresenter instances from AddressBookModule.provideUsingLinksPresenter. On
 * each get() call, the factory resolves one InvitationViewData from its provider and routes it,
 * with the module, through the static provideUsingLinksPresenter. That method does the module call
 * and the null check.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideUsingLinksPresenterFactory implements Factory<IUsingLinksPresenter> {
  private final AddressBookModule module;

  /**
   * The InvitationViewData source; it is read again on every get() call.
   */
  private final Provider<InvitationViewData> viewDataProvider;

  public AddressBookModule_ProvideUsingLinksPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IUsingLinksPresenter get() {
    // The provider is asked once per call, then the module builds the presenter; this factory
    // caches nothing.
    return provideUsingLinksPresenter(module, viewDataProvider.get());
  }

  public static AddressBookModule_ProvideUsingLinksPresenterFactory create(AddressBookModule module, Provider<InvitationViewData> viewDataProvider) {
    return new AddressBookModule_ProvideUsingLinksPresenterFactory(module, viewDataProvider);
  }

  public static IUsingLinksPresenter provideUsingLinksPresenter(AddressBookModule instance, InvitationViewData viewData) {
    // Throws NullPointerException through checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUsingLinksPresenter(viewData));
  }
}
