/*
 * Dagger factory for PostViewData: create stores the post repository and company data source
 * providers, get reads each once and passes them to newInstance, which calls the injected
 * constructor, so every get returns a new PostViewData.
 */
package com.lorbedor.domain.viewdata.post;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.post.IPostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewData_Factory implements Factory<PostViewData> {
  private final Provider<IPostRepository> iPostRepositoryProvider;
  private final Provider<ICompanyDataSource> iCompanyDataSourceProvider;

  public PostViewData_Factory(
      Provider<IPostRepository> iPostRepositoryProvider,
      Provider<ICompanyDataSource> iCompanyDataSourceProvider) {
    this.iPostRepositoryProvider = iPostRepositoryProvider;
    this.iCompanyDataSourceProvider = iCompanyDataSourceProvider;
  }

  @Override
  public PostViewData get() {
    // Provider order matches the constructor: post repository first, then company data source.
    return newInstance(iPostRepositoryProvider.get(), iCompanyDataSourceProvider.get());
  }

  public static PostViewData_Factory create(Provider<IPostRepository> iPostRepositoryProvider,
      Provider<ICompanyDataSource> iCompanyDataSourceProvider) {
    return new PostViewData_Factory(iPostRepositoryProvider, iCompanyDataSourceProvider);
  }

  /**
   * Builds directly from ready dependencies without going through providers.
   */
  public static PostViewData newInstance(IPostRepository postRepository,
      ICompanyDataSource companyDataSource) {
    return new PostViewData(postRepository, companyDataSource);
  }
}
