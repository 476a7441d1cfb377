/*
 * Adapts ViewDataModule.provideContactVmViewData to a Factory holding the module and providers for
 * the contact data source, company data source and contact repository. get() resolves the three in
 * that order, hands them to the static helper and returns the new ContactVmViewData; no instance
 * is cached here, so each call builds another.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideContactVmViewDataFactory
    implements Factory<ContactVmViewData> {
  private final ViewDataModule module;

  private final Provider<IContactDataSource> contactDataSourceProvider;

  /**
   * The company data source type is also what the CompanyRViewData factory asks for, so both
   * view-data objects read from whatever the graph binds for ICompanyDataSource.
   */
  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  public ViewDataModule_ProvideContactVmViewDataFactory(
      ViewDataModule module,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    this.module = module;
    this.contactDataSourceProvider = contactDataSourceProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ContactVmViewData get() {
    return provideContactVmViewData(
        module,
        contactDataSourceProvider.get(),
        companyDataSourceProvider.get(),
        contactRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideContactVmViewDataFactory create(
      ViewDataModule module,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    return new ViewDataModule_ProvideContactVmViewDataFactory(
        module, contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider);
  }

  public static ContactVmViewData provideContactVmViewData(
      ViewDataModule instance,
      IContactDataSource contactDataSource,
      ICompanyDataSource companyDataSource,
      IContactRepository contactRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point, so a failing provider method is caught where the object is made.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContactVmViewData(contactDataSource, companyDataSource, contactRepository));
  }
}
