/*
 * Builds ContactPatch instances for Dagger. The factory holds one provider for each constructor
 * argument, and on each get it resolves all four and passes them to the constructor in the same
 * order. create is a static equivalent of the constructor. newInstance lets a caller that already
 * holds the four dependencies build a ContactPatch without going through providers.
 */
package com.lorbedor.domain.interactor.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPatch_Factory implements Factory<ContactPatch> {
  private final Provider<IContactDataSource> contactDataSourceProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<IContactRepository> contactRepositoryProvider;
  private final Provider<ICompanyRepository> companyRepositoryProvider;

  public ContactPatch_Factory(
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    // Providers are only stored here; none is resolved until get runs, so building the factory
    // does not need the dependencies themselves.
    this.contactDataSourceProvider = contactDataSourceProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public ContactPatch get() {
    // Every get returns a new ContactPatch, since newInstance calls the constructor each time, and
    // the providers are asked in the constructor's parameter order.
    return newInstance(
        contactDataSourceProvider.get(),
        companyDataSourceProvider.get(),
        contactRepositoryProvider.get(),
        companyRepositoryProvider.get());
  }

  public static ContactPatch_Factory create(
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    return new ContactPatch_Factory(
        contactDataSourceProvider,
        companyDataSourceProvider,
        contactRepositoryProvider,
        companyRepositoryProvider);
  }

  public static ContactPatch newInstance(
      IContactDataSource contactDataSource,
      ICompanyDataSource companyDataSource,
      IContactRepository contactRepository,
      ICompanyRepository companyRepository) {
    // Arguments go straight to the @Inject constructor, which only stores them in fields.
    return new ContactPatch(
        contactDataSource, companyDataSource, contactRepository, companyRepository);
  }
}
