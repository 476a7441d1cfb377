/*
 * Supplies IOkHttpManager by resolving OkHttpClient from its provider and passing it to
 * ApiServiceModule.provideOkHttpManager, which wraps it in an OkHttpManager. A null result fails
 * with a NullPointerException.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IOkHttpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpManagerFactory implements Factory<IOkHttpManager> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceModule_ProvideOkHttpManagerFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IOkHttpManager get() {
    // Resolving the client here may trigger its first construction in ApiServiceModule if nothing
    // has requested it before.
    return provideOkHttpManager(module, okHttpClientProvider.get());
  }

  public static ApiServiceModule_ProvideOkHttpManagerFactory create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceModule_ProvideOkHttpManagerFactory(module, okHttpClientProvider);
  }

  /**
   * Static form of the call, for callers that already hold a client.
   */
  public static IOkHttpManager provideOkHttpManager(ApiServiceModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpManager(okHttpClient));
  }
}
