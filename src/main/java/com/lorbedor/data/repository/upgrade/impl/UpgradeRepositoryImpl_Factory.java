/*
 * Dagger factory for UpgradeRepositoryImpl. Each get takes one proxy from the provider and
 * constructs a new repository around it, so reuse of instances is up to the provider and component
 * scoping.
 */
package com.lorbedor.data.repository.upgrade.impl;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeRepositoryImpl_Factory implements Factory<UpgradeRepositoryImpl> {
  private final Provider<ApiServiceProxy> proxyProvider;

  public UpgradeRepositoryImpl_Factory(Provider<ApiServiceProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public UpgradeRepositoryImpl get() {
    return newInstance(proxyProvider.get());
  }

  public static UpgradeRepositoryImpl_Factory create(Provider<ApiServiceProxy> proxyProvider) {
    return new UpgradeRepositoryImpl_Factory(proxyProvider);
  }

  public static UpgradeRepositoryImpl newInstance(ApiServiceProxy apiServiceProxy) {
    return new UpgradeRepositoryImpl(apiServiceProxy);
  }
}
