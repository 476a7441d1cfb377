/*
 * Supplies IInviteOtherPresenter instances by calling
 * AddressBookModule.provideInviteOtherPresenter, which takes no view data. A null result is
 * rejected with a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideInviteOtherPresenterFactory implements Factory<IInviteOtherPresenter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideInviteOtherPresenterFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public IInviteOtherPresenter get() {
    // No providers are involved, so each call goes straight to the module, with nothing cached in
    // between.
    return provideInviteOtherPresenter(module);
  }

  public static AddressBookModule_ProvideInviteOtherPresenterFactory create(AddressBookModule module) {
    return new AddressBookModule_ProvideInviteOtherPresenterFactory(module);
  }

  public static IInviteOtherPresenter provideInviteOtherPresenter(AddressBookModule instance) {
    // The module method takes no arguments; checkNotNullFromProvides throws if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteOtherPresenter());
  }
}
