/*
 * Supplies OkHttpClient to the graph by resolving IAppUrl and calling
 * ApiServiceModule.provideOkHttpClient. checkNotNullFromProvides rejects a null result with a
 * NullPointerException.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<IAppUrl> appUrlProvider;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module, Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public OkHttpClient get() {
    // The URL is resolved on every get(), but once the module's static client exists it no longer
    // affects the result.
    return provideOkHttpClient(module, appUrlProvider.get());
  }

  public static ApiServiceModule_ProvideOkHttpClientFactory create(ApiServiceModule module, Provider<IAppUrl> appUrlProvider) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module, appUrlProvider);
  }

  /**
   * Static form of the call, for callers that already hold the URL.
   */
  public static OkHttpClient provideOkHttpClient(ApiServiceModule instance, IAppUrl appUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(appUrl));
  }
}
