/*
 * Builds ICompanyColleaguePresenter instances for Dagger from four view-data dependencies. The
 * constructor stores the module and one Provider per dependency. get() resolves all four providers
 * and hands the values to the static provideCompanyColleaguePresenter, which calls
 * AddressBookModule.provideCompanyColleaguePresenter and turns a null result into a
 * NullPointerException. The static create and provide methods let other wiring code build the
 * factory, or run the module method, without holding an instance.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyColleaguePresenterFactory implements Factory<ICompanyColleaguePresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<RoleViewData> roleViewDataProvider;

  public AddressBookModule_ProvideCompanyColleaguePresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<RoleViewData> roleViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.roleViewDataProvider = roleViewDataProvider;
  }

  @Override
  public ICompanyColleaguePresenter get() {
    // The four providers are resolved left to right in parameter order (contact, group, company,
    // role) on every call. An exception from an earlier provider stops the later ones from being
    // asked, and the order must match the module method's signature.
    return provideCompanyColleaguePresenter(module, contactViewDataProvider.get(), groupViewDataProvider.get(), companyViewDataProvider.get(), roleViewDataProvider.get());
  }

  public static AddressBookModule_ProvideCompanyColleaguePresenterFactory create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<RoleViewData> roleViewDataProvider) {
    return new AddressBookModule_ProvideCompanyColleaguePresenterFactory(module, contactViewDataProvider, groupViewDataProvider, companyViewDataProvider, roleViewDataProvider);
  }

  public static ICompanyColleaguePresenter provideCompanyColleaguePresenter(AddressBookModule module,
      ContactViewData contactViewData,
      GroupViewData groupViewData,
      CompanyViewData companyViewData,
      RoleViewData roleViewData) {
    // A null from the module method raises NullPointerException here instead of reaching the class
    // that receives the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideCompanyColleaguePresenter(contactViewData, groupViewData, companyViewData, roleViewData));
  }
}
