/*
 * Supplies ITokenRepository by resolving Retrofit, GlobalEntity and IAppParam from their providers
 * and passing them to ApiServiceModule.provideTokenRepository, which builds a TokenRepositoryImpl.
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.token.ITokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideTokenRepositoryFactory implements Factory<ITokenRepository> {
  private final ApiServiceModule module;

  /**
   * Getting Retrofit drives ApiServiceModule's client and Retrofit setup, so the first get() here
   * can be the one that builds the HTTP stack.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> appParamProvider;

  public ApiServiceModule_ProvideTokenRepositoryFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public ITokenRepository get() {
    // The providers are resolved in parameter order: Retrofit, then the entity, then the param.
    // Each get() queries all three again.
    return provideTokenRepository(module, retrofitProvider.get(), globalEntityProvider.get(), appParamProvider.get());
  }

  public static ApiServiceModule_ProvideTokenRepositoryFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {
    return new ApiServiceModule_ProvideTokenRepositoryFactory(module, retrofitProvider, globalEntityProvider, appParamProvider);
  }

  /**
   * Static form of the call, for callers that already hold the three dependencies.
   */
  public static ITokenRepository provideTokenRepository(ApiServiceModule instance, Retrofit retrofit, GlobalEntity globalEntity, IAppParam appParam) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRepository(retrofit, globalEntity, appParam));
  }
}
