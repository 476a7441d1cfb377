/*
 * Supplies CompanyViewData instances through Dagger's Factory interface. It holds providers for
 * the repository and the data source, and calls the injected constructor with the values they
 * return.
 */
package com.lorbedor.domain.viewdata.company;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyViewData_Factory implements Factory<CompanyViewData> {
  private final Provider<ICompanyRepository> companyRepositoryProvider;

  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  public CompanyViewData_Factory(Provider<ICompanyRepository> companyRepositoryProvider, Provider<ICompanyDataSource> companyDataSourceProvider) {  
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
  }

  @Override
  public CompanyViewData get() {  
    // Queries both providers on every call, so each get() builds a new CompanyViewData from
    // whatever the providers return at that moment.
    return newInstance(companyRepositoryProvider.get(), companyDataSourceProvider.get());
  }

  public static CompanyViewData_Factory create(Provider<ICompanyRepository> companyRepositoryProvider, Provider<ICompanyDataSource> companyDataSourceProvider) {  
    return new CompanyViewData_Factory(companyRepositoryProvider, companyDataSourceProvider);
  }

  /**
   * Builds an instance directly from dependencies already in hand, without going through the
   * providers.
   */
  public static CompanyViewData newInstance(ICompanyRepository companyRepository, ICompanyDataSource companyDataSource) {
    return new CompanyViewData(companyRepository, companyDataSource);
  }
}
