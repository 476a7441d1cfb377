/*
 * Supplies IChooseCompanyPresenter instances to Dagger by delegating to
 * AddressBookModule.provideChooseCompanyPresenter. Each get() takes a CompanyViewData from its
 * provider and passes it, with the held module, to the static provideChooseCompanyPresenter, which
 * rejects a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideChooseCompanyPresenterFactory implements Factory<IChooseCompanyPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideChooseCompanyPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IChooseCompanyPresenter get() {
    // The CompanyViewData is fetched here rather than at construction, so each get() uses whatever
    // the provider returns at that moment and calls the module method again.
    return provideChooseCompanyPresenter(module, companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideChooseCompanyPresenterFactory create(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideChooseCompanyPresenterFactory(module, companyViewDataProvider);
  }

  public static IChooseCompanyPresenter provideChooseCompanyPresenter(AddressBookModule module,
      CompanyViewData companyViewData) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideChooseCompanyPresenter(companyViewData));
  }
}
