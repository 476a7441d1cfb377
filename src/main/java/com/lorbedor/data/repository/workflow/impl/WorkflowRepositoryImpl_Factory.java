/*
 * Dagger factory for WorkflowRepositoryImpl, built from providers of the service proxy and the
 * global state. Each get() resolves both providers and hands them to newInstance, so every call
 * returns a fresh repository; create is the static way to build the factory itself.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowRepositoryImpl_Factory implements Factory<WorkflowRepositoryImpl> {

    private final Provider<ApiServiceProxy> apiServiceProxyProvider;
    private final Provider<GlobalEntity> globalEntityProvider;

    public WorkflowRepositoryImpl_Factory(Provider<ApiServiceProxy> apiServiceProxyProvider,
                                          Provider<GlobalEntity> globalEntityProvider) {
        this.apiServiceProxyProvider = apiServiceProxyProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    @Override
    public WorkflowRepositoryImpl get() {
        // Provider values are fetched again on each call, in constructor order.
        return newInstance(apiServiceProxyProvider.get(), globalEntityProvider.get());
    }

    public static WorkflowRepositoryImpl_Factory create(Provider<ApiServiceProxy> apiServiceProxyProvider,
                                                        Provider<GlobalEntity> globalEntityProvider) {
        return new WorkflowRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
    }

    /**
     * Bypasses the providers for code that already holds both dependencies.
     */
    public static WorkflowRepositoryImpl newInstance(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new WorkflowRepositoryImpl(apiServiceProxy, globalEntity);
    }
}
