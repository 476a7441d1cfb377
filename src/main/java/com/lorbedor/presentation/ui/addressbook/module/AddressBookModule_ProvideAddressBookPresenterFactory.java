/*
 * Supplies IAddressBookPresenter instances to a Dagger component by pulling company view data,
 * contact view data, group view data and a company data source from four providers and passing
 * them, with the module, to AddressBookModule.provideAddressBookPresenter. The constructor or
 * create() captures the module and providers once, and each get() then resolves the providers in
 * argument order and calls the module. Nothing is cached here, so every get() builds a new
 * presenter.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookPresenterFactory implements Factory<IAddressBookPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  public AddressBookModule_ProvideAddressBookPresenterFactory(
      AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
  }

  /**
   * Calls each provider's get() again on every call, so the presenter receives whatever those
   * providers return at that moment.
   */
  @Override
  public IAddressBookPresenter get() {
    return provideAddressBookPresenter(module, companyViewDataProvider.get(), contactViewDataProvider.get(), groupViewDataProvider.get(), companyDataSourceProvider.get());
  }

  public static AddressBookModule_ProvideAddressBookPresenterFactory create(
      AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider) {
    return new AddressBookModule_ProvideAddressBookPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, groupViewDataProvider, companyDataSourceProvider);
  }

  /**
   * Static so callers that already hold the values can build the presenter without a factory;
   * checkNotNullFromProvides throws NullPointerException when the module method returns null.
   */
  public static IAddressBookPresenter provideAddressBookPresenter(
      AddressBookModule instance, CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData, ICompanyDataSource companyDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressBookPresenter(companyViewData, contactViewData, groupViewData, companyDataSource));
  }
}
