/*
 * Supplies ISendWifiPresenter instances from AddressBookModule.provideSendWifiPresenter. On each
 * get() call, the factory fetches CompanyViewData from its provider and hands it to the static
 * provideSendWifiPresenter. That method calls the module and rejects a null return.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideSendWifiPresenterFactory implements Factory<ISendWifiPresenter> {
  private final AddressBookModule module;

  /**
   * The source of the CompanyViewData the presenter receives; it is queried per get().
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideSendWifiPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendWifiPresenter get() {
    // Each call re-resolves company data and obtains a presenter from the module, with nothing
    // kept by the factory.
    return provideSendWifiPresenter(module, companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideSendWifiPresenterFactory create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideSendWifiPresenterFactory(module, companyViewDataProvider);
  }

  public static ISendWifiPresenter provideSendWifiPresenter(AddressBookModule instance, CompanyViewData companyViewData) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so no null
    // presenter is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideSendWifiPresenter(companyViewData));
  }
}
