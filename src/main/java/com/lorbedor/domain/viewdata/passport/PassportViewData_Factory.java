/*
 * Dagger factory that builds a PassportViewData from four providers: create stores the providers,
 * get pulls one value from each provider and passes them to newInstance, and newInstance calls the
 * injected constructor directly. Nothing is cached, so each get call yields a new
 * PassportViewData.
 */
package com.lorbedor.domain.viewdata.passport;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportViewData_Factory implements Factory<PassportViewData> {
  private final Provider<IPassportRepository> passportRepositoryProvider;
  private final Provider<IUserRepository> userRepositoryProvider;
  private final Provider<IUserDataSource> userDataSourceProvider;
  private final Provider<IAppParam> appParamProvider;

  public PassportViewData_Factory(
      Provider<IPassportRepository> passportRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserDataSource> userDataSourceProvider,
      Provider<IAppParam> appParamProvider) {
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public PassportViewData get() {
    // Providers are read in constructor order, passport repository, user repository, user data
    // source, app parameters, matching newInstance's parameter order.
    return newInstance(passportRepositoryProvider.get(), userRepositoryProvider.get(), userDataSourceProvider.get(), appParamProvider.get());
  }

  /**
   * Static entry that only wraps the providers; no provider is read until get is called.
   */
  public static PassportViewData_Factory create(
      Provider<IPassportRepository> passportRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<IUserDataSource> userDataSourceProvider,
      Provider<IAppParam> appParamProvider) {
    return new PassportViewData_Factory(passportRepositoryProvider, userRepositoryProvider, userDataSourceProvider, appParamProvider);
  }

  /**
   * Usable without providers, for example when the caller already holds the four dependencies.
   */
  public static PassportViewData newInstance(IPassportRepository iPassportRepository,
      IUserRepository userRepository, IUserDataSource userDataSource, IAppParam appParam) {
    return new PassportViewData(iPassportRepository, userRepository, userDataSource, appParam);
  }
}
