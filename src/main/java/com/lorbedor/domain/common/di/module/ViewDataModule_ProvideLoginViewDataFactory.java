/*
 * Supplies CurUserViewData through the module's provideLoginViewData. get() fetches an
 * IUserRepository and an IUserDataSource from the stored providers and passes them, repository
 * first, to the static helper, which calls the module and refuses null. Nothing is cached, so each
 * get() yields whatever the module returns for that call.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.login.CurUserViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideLoginViewDataFactory implements Factory<CurUserViewData> {
  private final ViewDataModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IUserDataSource> userDataSourceProvider;

  public ViewDataModule_ProvideLoginViewDataFactory(ViewDataModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public CurUserViewData get() {
    return provideLoginViewData(module, userRepositoryProvider.get(), userDataSourceProvider.get());
  }

  public static ViewDataModule_ProvideLoginViewDataFactory create(ViewDataModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    return new ViewDataModule_ProvideLoginViewDataFactory(module, userRepositoryProvider, userDataSourceProvider);
  }

  public static CurUserViewData provideLoginViewData(ViewDataModule module, IUserRepository userRepository,
      IUserDataSource userDataSource) {
    // The static helper can be called directly with dependencies that are already resolved,
    // bypassing the providers; it still throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLoginViewData(userRepository, userDataSource));
  }
}
