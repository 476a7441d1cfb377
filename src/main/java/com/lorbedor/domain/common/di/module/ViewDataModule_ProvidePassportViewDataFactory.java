/*
 * Supplies PassportViewData from four dependencies: a passport repository, a user repository, a
 * user data source and an IAppParam. get() resolves all four from the stored providers and passes
 * them, in that order, to the static providePassportViewData. That method forwards them to
 * ViewDataModule.providePassportViewData and rejects a null result. The constructor and create
 * store references only.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.passport.PassportViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvidePassportViewDataFactory implements Factory<PassportViewData> {
  private final ViewDataModule module;

  private final Provider<IPassportRepository> passportRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IUserDataSource> userDataSourceProvider;

  private final Provider<IAppParam> appParamProvider;

  public ViewDataModule_ProvidePassportViewDataFactory(ViewDataModule module,
      Provider<IPassportRepository> passportRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserDataSource> userDataSourceProvider, Provider<IAppParam> appParamProvider) {
    this.module = module;
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public PassportViewData get() {
    // Four provider lookups happen on every call, left to right; if any provider throws, the later
    // ones are not consulted and the module is not called.
    return providePassportViewData(module, passportRepositoryProvider.get(), userRepositoryProvider.get(), userDataSourceProvider.get(), appParamProvider.get());
  }

  public static ViewDataModule_ProvidePassportViewDataFactory create(ViewDataModule module,
      Provider<IPassportRepository> passportRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserDataSource> userDataSourceProvider, Provider<IAppParam> appParamProvider) {
    return new ViewDataModule_ProvidePassportViewDataFactory(module, passportRepositoryProvider, userRepositoryProvider, userDataSourceProvider, appParamProvider);
  }

  public static PassportViewData providePassportViewData(ViewDataModule module,
      IPassportRepository passportRepository, IUserRepository userRepository,
      IUserDataSource userDataSource, IAppParam appParam) {
    // The module receives the dependencies in exactly this order (passport repository, user
    // repository, user data source, app parameters); a null return surfaces as a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePassportViewData(passportRepository, userRepository, userDataSource, appParam));
  }
}
