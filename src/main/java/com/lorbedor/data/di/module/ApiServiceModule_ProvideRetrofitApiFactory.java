/*
 * Supplies Retrofit by resolving OkHttpClient and IAppUrl and calling
 * ApiServiceModule.provideRetrofitApi through the static method below. checkNotNullFromProvides
 * rejects a null result with a NullPointerException.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitApiFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IAppUrl> appUrlProvider;

  public ApiServiceModule_ProvideRetrofitApiFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the URL, matching the parameter order. Once the module's
    // static Retrofit exists, neither argument changes the result, though each call still rebuilds
    // the module's report path list.
    return provideRetrofitApi(module, okHttpClientProvider.get(), appUrlProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitApiFactory create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IAppUrl> appUrlProvider) {
    return new ApiServiceModule_ProvideRetrofitApiFactory(module, okHttpClientProvider, appUrlProvider);
  }

  /**
   * Static form of the call, for callers holding both dependencies.
   */
  public static Retrofit provideRetrofitApi(ApiServiceModule instance, OkHttpClient okHttpClient, IAppUrl appUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitApi(okHttpClient, appUrl));
  }
}
