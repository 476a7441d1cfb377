/*
 * Builds an IAddressBookApplicationPresenter for Dagger. Each get() resolves a CompanyViewData
 * from the stored provider and hands it to the module's providerIAddressBookApplicationPresenter.
 * The static create and provider methods run the same steps without an existing factory.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookApplicationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProviderIAddressBookApplicationPresenterFactory implements Factory<IAddressBookApplicationPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProviderIAddressBookApplicationPresenterFactory(
      AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAddressBookApplicationPresenter get() {
    // The company data provider is queried on every call and nothing is cached here, so each get()
    // builds through the module again.
    return providerIAddressBookApplicationPresenter(module, companyViewDataProvider.get());
  }

  public static AddressBookModule_ProviderIAddressBookApplicationPresenterFactory create(
      AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProviderIAddressBookApplicationPresenterFactory(module, companyViewDataProvider);
  }

  public static IAddressBookApplicationPresenter providerIAddressBookApplicationPresenter(
      AddressBookModule instance, CompanyViewData companyViewData) {
    // A null returned by the module method becomes a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.providerIAddressBookApplicationPresenter(companyViewData));
  }
}
