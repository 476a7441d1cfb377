/*
 * Dagger Factory that builds a RegisterViewData from two injected providers.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.repository.register.IRegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewData_Factory implements Factory<RegisterViewData> {
  private final Provider<IRegisterRepository> registerRepositoryProvider;

  private final Provider<IRegisterDataSource> registerDataSourceProvider;

  public RegisterViewData_Factory(
      Provider<IRegisterRepository> registerRepositoryProvider,
      Provider<IRegisterDataSource> registerDataSourceProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.registerDataSourceProvider = registerDataSourceProvider;
  }

  @Override
  public RegisterViewData get() {
    // Pulls fresh values from both providers and builds a new instance on every call; any scoping
    // is left to the providers.
    return newInstance(registerRepositoryProvider.get(), registerDataSourceProvider.get());
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static RegisterViewData_Factory create(
      Provider<IRegisterRepository> registerRepositoryProvider,
      Provider<IRegisterDataSource> registerDataSourceProvider) {
    return new RegisterViewData_Factory(registerRepositoryProvider, registerDataSourceProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, bypassing the providers; get also uses it.
   */
  public static RegisterViewData newInstance(
      IRegisterRepository repository, IRegisterDataSource registerDataSource) {
    return new RegisterViewData(repository, registerDataSource);
  }
}
