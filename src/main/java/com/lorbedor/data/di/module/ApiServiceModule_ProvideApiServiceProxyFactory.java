/*
 * Supplies ApiServiceProxy to the graph. get() pulls Retrofit and ProxyHandler from their
 * providers and passes both through the static provideApiServiceProxy to
 * ApiServiceModule.provideApiServiceProxy, which rejects a null result. Nothing is cached in this
 * class.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideApiServiceProxyFactory implements Factory<ApiServiceProxy> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ProxyHandler> proxyHandlerProvider;

  public ApiServiceModule_ProvideApiServiceProxyFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<ProxyHandler> proxyHandlerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.proxyHandlerProvider = proxyHandlerProvider;
  }

  @Override
  public ApiServiceProxy get() {
    // Retrofit is resolved before the handler, following the argument order. Each get() asks both
    // providers again, so reuse depends on how those providers are scoped.
    return provideApiServiceProxy(module, retrofitProvider.get(), proxyHandlerProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceProxyFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<ProxyHandler> proxyHandlerProvider) {
    return new ApiServiceModule_ProvideApiServiceProxyFactory(module, retrofitProvider, proxyHandlerProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static ApiServiceProxy provideApiServiceProxy(ApiServiceModule instance, Retrofit retrofit, ProxyHandler proxyHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceProxy(retrofit, proxyHandler));
  }
}
