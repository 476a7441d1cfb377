/*
 * Dagger factory for WorksheetRepositoryImpl that resolves ApiServiceProxy and GlobalEntity from
 * providers, or takes them directly through the static newInstance.
 */
package com.lorbedor.data.repository.worksheet.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRepositoryImpl_Factory implements Factory<WorksheetRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public WorksheetRepositoryImpl_Factory(Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public WorksheetRepositoryImpl get() {
    // Each call asks both providers again and returns a new repository; this factory holds no
    // instance of its own, so any reuse depends on what the providers return.
    return newInstance(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static WorksheetRepositoryImpl_Factory create(Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new WorksheetRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }

  /**
   * Skips the providers entirely and passes the given objects to the constructor; get() ends here
   * too.
   */
  public static WorksheetRepositoryImpl newInstance(ApiServiceProxy serviceProxy,
      GlobalEntity globalEntity) {
    return new WorksheetRepositoryImpl(serviceProxy, globalEntity);
  }
}
