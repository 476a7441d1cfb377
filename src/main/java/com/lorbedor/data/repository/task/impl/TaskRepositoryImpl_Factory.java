/*
 * Dagger factory for TaskRepositoryImpl. It keeps providers for the API service proxy and the
 * GlobalEntity. Each get asks both providers for a value and passes them to newInstance, which
 * always constructs a new repository. Sharing of instances therefore depends on the providers and
 * the component's scoping.
 */
package com.lorbedor.data.repository.task.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public TaskRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    // Arguments go to the constructor in the order it declares them: proxy first, then global
    // entity.
    return newInstance(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static TaskRepositoryImpl_Factory create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new TaskRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }

  public static TaskRepositoryImpl newInstance(
      ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
    return new TaskRepositoryImpl(apiServiceProxy, globalEntity);
  }
}
