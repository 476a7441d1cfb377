/*
 * Dagger factory for ActionRepository that holds providers for the two constructor dependencies
 * and resolves them only when get is called, so each get builds a new repository.
 */
package com.lorbedor.data.repository.action.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionRepository_Factory implements Factory<ActionRepository> {
    private final Provider<ApiServiceProxy> serviceProxyProvider;
    private final Provider<GlobalEntity> globalEntityProvider;

    public ActionRepository_Factory(
            Provider<ApiServiceProxy> serviceProxyProvider,
            Provider<GlobalEntity> globalEntityProvider) {
        this.serviceProxyProvider = serviceProxyProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    @Override
    public ActionRepository get() {
        // Both providers are queried on every call, so whether the proxy and GlobalEntity are
        // shared across repositories depends on the providers themselves.
        return newInstance(serviceProxyProvider.get(), globalEntityProvider.get());
    }

    public static ActionRepository_Factory create(
            Provider<ApiServiceProxy> serviceProxyProvider,
            Provider<GlobalEntity> globalEntityProvider) {
        return new ActionRepository_Factory(serviceProxyProvider, globalEntityProvider);
    }

    /**
     * Static path that builds the repository from already resolved dependencies, with no Provider
     * involved.
     */
    public static ActionRepository newInstance(
            ApiServiceProxy apiServiceProxy,GlobalEntity globalEntity) {
        return new ActionRepository(apiServiceProxy,globalEntity);
    }
}
