/*
 * Dagger factory for SearchRepositoryImpl. It holds providers for the service proxy and the
 * GlobalEntity. Each get pulls one value from both providers and constructs a new repository, so
 * whether instances are shared is decided by the providers and component scoping, not by this
 * class.
 */
package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public SearchRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Values are taken from the providers in constructor order, proxy first and entity second.
    return newInstance(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new SearchRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }

  public static SearchRepositoryImpl newInstance(
      ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
    return new SearchRepositoryImpl(apiServiceProxy, globalEntity);
  }
}
