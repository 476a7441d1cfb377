/*
 * Supplies ISendAddressPresenter instances from AddressBookModule.provideSendAddressPresenter. On
 * each get() call, the factory pulls CompanyViewData from its provider and sends it through the
 * static provideSendAddressPresenter. That method performs the module call and the null check.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideSendAddressPresenterFactory implements Factory<ISendAddressPresenter> {
  private final AddressBookModule module;

  /**
   * The CompanyViewData source; it is read once for every get() call.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideSendAddressPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendAddressPresenter get() {
    // No caching: each call resolves company data again and asks the module for a presenter.
    return provideSendAddressPresenter(module, companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideSendAddressPresenterFactory create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideSendAddressPresenterFactory(module, companyViewDataProvider);
  }

  public static ISendAddressPresenter provideSendAddressPresenter(AddressBookModule instance, CompanyViewData companyViewData) {
    // Usable with directly supplied arguments. checkNotNullFromProvides throws
    // NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideSendAddressPresenter(companyViewData));
  }
}
