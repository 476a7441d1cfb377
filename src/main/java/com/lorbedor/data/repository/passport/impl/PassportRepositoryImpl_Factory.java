/*
 * Builds PassportRepositoryImpl for Dagger. Each get() pulls a fresh ApiServiceProxy and
 * GlobalEntity from their Providers and passes them to the constructor, so whether instances are
 * shared depends on those Providers' scopes. create wraps the two Providers, and newInstance
 * builds a repository from ready values without any Provider.
 */
package com.lorbedor.data.repository.passport.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportRepositoryImpl_Factory implements Factory<PassportRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public PassportRepositoryImpl_Factory(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public PassportRepositoryImpl get() {
    // Arguments must follow the constructor's order: the proxy first, then the global entity.
    return newInstance(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static PassportRepositoryImpl_Factory create(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new PassportRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }

  public static PassportRepositoryImpl newInstance(
      ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
    return new PassportRepositoryImpl(apiServiceProxy, globalEntity);
  }
}
