/*
 * Dagger factory for APKRepositoryImpl. get() takes a value from each of the two providers and
 * builds a new repository on every call. create wraps a pair of providers, and newInstance builds
 * a repository directly from ready instances.
 */
package com.lorbedor.data.repository.apk.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKRepositoryImpl_Factory implements Factory<APKRepositoryImpl> {
    private final Provider<ApiServiceProxy> apiServiceProxyProvider;
    private final Provider<GlobalEntity> globalEntityProvider;

    public APKRepositoryImpl_Factory(Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
        this.apiServiceProxyProvider = apiServiceProxyProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    /**
     * Nothing is cached here, so every get() call yields a separate repository.
     */
    @Override
    public APKRepositoryImpl get() {
        return new APKRepositoryImpl(apiServiceProxyProvider.get(), globalEntityProvider.get());
    }

    public static APKRepositoryImpl_Factory create(Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
        return new APKRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
    }

    public static APKRepositoryImpl newInstance(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new APKRepositoryImpl(apiServiceProxy, globalEntity);
    }
}
