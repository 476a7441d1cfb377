/*
 * Builds ChatRepositoryImpl instances for Dagger from two Provider objects. create wraps the
 * providers, and each get() call pulls an ApiServiceProxy and a GlobalEntity from them and
 * constructs a new repository through newInstance. newInstance can also be called directly with
 * dependencies already in hand.
 */
package com.lorbedor.data.repository.chat.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public ChatRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // The providers are read at each get(), not when the factory is made, so whatever they return
    // at that moment is used.
    return newInstance(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ChatRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }

  public static ChatRepositoryImpl newInstance(
      ApiServiceProxy serviceProxy,
      GlobalEntity globalEntity) {
    return new ChatRepositoryImpl(serviceProxy, globalEntity);
  }
}
