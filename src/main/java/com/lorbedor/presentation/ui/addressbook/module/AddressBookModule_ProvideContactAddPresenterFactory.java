/*
 * Exposes AddressBookModule.provideContactAddPresenter as a Dagger Factory. With no dependencies,
 * get() just calls the module through the static provideContactAddPresenter, which throws
 * NullPointerException on a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideContactAddPresenterFactory implements Factory<IContactAddPresenter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideContactAddPresenterFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public IContactAddPresenter get() {
    // The module method runs on every get(), and the factory keeps no presenter of its own.
    return provideContactAddPresenter(module);
  }

  public static AddressBookModule_ProvideContactAddPresenterFactory create(AddressBookModule module) {
    return new AddressBookModule_ProvideContactAddPresenterFactory(module);
  }

  public static IContactAddPresenter provideContactAddPresenter(AddressBookModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContactAddPresenter());
  }
}
