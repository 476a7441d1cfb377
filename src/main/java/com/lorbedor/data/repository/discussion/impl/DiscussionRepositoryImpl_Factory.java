/*
 * Dagger factory that builds DiscussionRepositoryImpl from two providers. get() asks both
 * providers for a value on every call and passes the values to newInstance, so each call returns a
 * new repository. create only wraps the providers, and newInstance calls the injected constructor
 * directly.
 */
package com.lorbedor.data.repository.discussion.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscussionRepositoryImpl_Factory implements Factory<DiscussionRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DiscussionRepositoryImpl_Factory(Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public DiscussionRepositoryImpl get() {
    return newInstance(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static DiscussionRepositoryImpl_Factory create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new DiscussionRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }

  /**
   * Argument order must match the DiscussionRepositoryImpl constructor: proxy first, global entity
   * second.
   */
  public static DiscussionRepositoryImpl newInstance(
      ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
    return new DiscussionRepositoryImpl(apiServiceProxy, globalEntity);
  }
}
