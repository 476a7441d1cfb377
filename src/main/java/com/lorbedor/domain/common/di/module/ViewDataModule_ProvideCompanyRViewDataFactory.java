/*
 * Connects ViewDataModule.provideCompanyRViewData to a Factory. get() resolves the company data
 * source and then the company repository, passes them in that order to the static helper, and the
 * helper returns the module's result after a null check.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideCompanyRViewDataFactory
    implements Factory<CompanyViewData> {
  private final ViewDataModule module;

  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  private final Provider<ICompanyRepository> companyRepositoryProvider;

  public ViewDataModule_ProvideCompanyRViewDataFactory(
      ViewDataModule module,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    this.module = module;
    this.companyDataSourceProvider = companyDataSourceProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public CompanyViewData get() {
    // This order follows the module method's parameters, data source then repository; the module
    // itself swaps them when calling the CompanyViewData constructor, which is why the two orders
    // differ.
    return provideCompanyRViewData(
        module, companyDataSourceProvider.get(), companyRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideCompanyRViewDataFactory create(
      ViewDataModule module,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    return new ViewDataModule_ProvideCompanyRViewDataFactory(
        module, companyDataSourceProvider, companyRepositoryProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw instead of returning.
   */
  public static CompanyViewData provideCompanyRViewData(
      ViewDataModule instance,
      ICompanyDataSource companyDataSource,
      ICompanyRepository companyRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCompanyRViewData(companyDataSource, companyRepository));
  }
}
