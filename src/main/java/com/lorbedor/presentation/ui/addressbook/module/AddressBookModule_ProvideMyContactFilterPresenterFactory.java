/*
 * Supplies IMyContactFilterPresenter instances from
 * AddressBookModule.provideMyContactFilterPresenter. On each get() call, the factory pulls
 * CompanyViewData from its provider and routes it through the static
 * provideMyContactFilterPresenter. That method calls the module and throws on a null return.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideMyContactFilterPresenterFactory implements Factory<IMyContactFilterPresenter> {
  private final AddressBookModule module;

  /**
   * Supplies the CompanyViewData the filter presenter is built with; it is queried once per get().
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideMyContactFilterPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyContactFilterPresenter get() {
    // No presenter is cached: every call fetches the company data again and asks the module for a
    // new instance.
    return provideMyContactFilterPresenter(module, companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideMyContactFilterPresenterFactory create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideMyContactFilterPresenterFactory(module, companyViewDataProvider);
  }

  public static IMyContactFilterPresenter provideMyContactFilterPresenter(AddressBookModule instance, CompanyViewData companyViewData) {
    // Works with a module and view data supplied directly. checkNotNullFromProvides raises
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyContactFilterPresenter(companyViewData));
  }
}
