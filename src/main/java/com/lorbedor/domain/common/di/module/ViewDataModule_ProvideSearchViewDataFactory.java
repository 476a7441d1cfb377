/*
 * Supplies SearchViewData: get() resolves an ISearchRepository and passes it to
 * provideSearchViewData, which calls ViewDataModule.provideSearchViewData and rejects a null
 * result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.viewdata.search.SearchViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideSearchViewDataFactory implements Factory<SearchViewData> {
  private final ViewDataModule module;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  public ViewDataModule_ProvideSearchViewDataFactory(ViewDataModule module,
      Provider<ISearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewData get() {
    // The provider and the module are consulted again on every call; this object holds only the
    // two references set at construction.
    return provideSearchViewData(module, searchRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideSearchViewDataFactory create(ViewDataModule module,
      Provider<ISearchRepository> searchRepositoryProvider) {
    return new ViewDataModule_ProvideSearchViewDataFactory(module, searchRepositoryProvider);
  }

  public static SearchViewData provideSearchViewData(ViewDataModule module,
      ISearchRepository searchRepository) {
    // A null return from the module surfaces as a NullPointerException rather than a null
    // SearchViewData.
    return Preconditions.checkNotNullFromProvides(module.provideSearchViewData(searchRepository));
  }
}
