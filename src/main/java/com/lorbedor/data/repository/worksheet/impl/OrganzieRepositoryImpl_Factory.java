/*
 * Dagger factory that builds OrganzieRepositoryImpl from one provider for ApiServiceProxy and one
 * for GlobalEntity, either through get() or directly through the static newInstance.
 */
package com.lorbedor.data.repository.worksheet.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganzieRepositoryImpl_Factory implements Factory<OrganzieRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public OrganzieRepositoryImpl_Factory(Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public OrganzieRepositoryImpl get() {
    // Pulls a value from each provider on every call and builds a new repository, so repeated
    // get() calls share dependencies only when the providers themselves return the same objects.
    return newInstance(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static OrganzieRepositoryImpl_Factory create(Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new OrganzieRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }

  /**
   * Builds straight from the given values without touching any provider; get() routes through here
   * after resolving its providers.
   */
  public static OrganzieRepositoryImpl newInstance(ApiServiceProxy apiServiceProxy,
      GlobalEntity globalEntity) {
    return new OrganzieRepositoryImpl(apiServiceProxy, globalEntity);
  }
}
