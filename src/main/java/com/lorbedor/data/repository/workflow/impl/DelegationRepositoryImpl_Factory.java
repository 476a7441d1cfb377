/*
 * Dagger factory for DelegationRepositoryImpl that holds providers for the service proxy and the
 * global state. Each get() resolves both providers and builds a new repository through
 * newInstance; create is the static entry point that wraps the providers.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelegationRepositoryImpl_Factory implements Factory<DelegationRepositoryImpl> {

    private final Provider<ApiServiceProxy> mApiServiceProxyProvider;
    private final Provider<GlobalEntity> mGlobalEntityProvider;

    public DelegationRepositoryImpl_Factory(Provider<ApiServiceProxy> apiServiceProxyProvider,
                                            Provider<GlobalEntity> globalEntityProvider) {
        mApiServiceProxyProvider = apiServiceProxyProvider;
        mGlobalEntityProvider = globalEntityProvider;
    }

    @Override
    public DelegationRepositoryImpl get() {
        // Nothing is cached: every call resolves the providers again and constructs a fresh
        // repository.
        return newInstance(mApiServiceProxyProvider.get(), mGlobalEntityProvider.get());
    }

    public static DelegationRepositoryImpl_Factory create(Provider<ApiServiceProxy> apiServiceProxyProvider,
                                                          Provider<GlobalEntity> globalEntityProvider) {
        return new DelegationRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
    }

    /**
     * Builds the repository directly from values that are already resolved.
     */
    public static DelegationRepositoryImpl newInstance(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new DelegationRepositoryImpl(apiServiceProxy, globalEntity);
    }
}
