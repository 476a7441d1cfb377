/*
 * Supplies ISendApplyVerifyPresenter instances from
 * AddressBookModule.provideSendApplyVerifyPresenter. On each get() call, the factory resolves
 * contact view data and passport view data from their providers. It passes both through the static
 * provideSendApplyVerifyPresenter, which calls the module and throws if the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideSendApplyVerifyPresenterFactory implements Factory<ISendApplyVerifyPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * Supplies the PassportViewData passed as the module's second argument.
   */
  private final Provider<PassportViewData> passportViewDataProvider;

  public AddressBookModule_ProvideSendApplyVerifyPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public ISendApplyVerifyPresenter get() {
    // Contact data is resolved before passport data, each once per call. The module then builds
    // the presenter, and nothing is reused across calls.
    return provideSendApplyVerifyPresenter(module, contactViewDataProvider.get(), passportViewDataProvider.get());
  }

  public static AddressBookModule_ProvideSendApplyVerifyPresenterFactory create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {
    // Only stores the module and providers; neither provider is invoked until get().
    return new AddressBookModule_ProvideSendApplyVerifyPresenterFactory(module, contactViewDataProvider, passportViewDataProvider);
  }

  public static ISendApplyVerifyPresenter provideSendApplyVerifyPresenter(AddressBookModule instance, ContactViewData contactViewData, PassportViewData passportViewData) {
    // Static so it can be called without a factory. checkNotNullFromProvides turns a null module
    // result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendApplyVerifyPresenter(contactViewData, passportViewData));
  }
}
