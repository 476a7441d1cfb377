/*
 * Dagger Factory for IChatRepository, wired like the other two-input repository factories. It
 * keeps the module plus ApiServiceProxy and GlobalEntity providers, pulls both at get() time, and
 * passes them to RepositoryModule.provideChatRepository. The static helper runs that same module
 * call for callers that already hold the arguments.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.chat.IChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory implements Factory<IChatRepository> {
    private final RepositoryModule module;

    private final Provider<ApiServiceProxy> serviceProxyProvider;

    private final Provider<GlobalEntity> globalEntityProvider;

    public RepositoryModule_ProvideChatRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
        this.module = module;
        this.serviceProxyProvider = serviceProxyProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    @Override
    public IChatRepository get() {
        // The proxy is resolved before GlobalEntity. If either provider throws, no
        // ChatRepositoryImpl is created.
        return provideChatRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
    }

    public static RepositoryModule_ProvideChatRepositoryFactory create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
        return new RepositoryModule_ProvideChatRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
    }

    public static IChatRepository provideChatRepository(RepositoryModule module, ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        // Rejects a null result from the module with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideChatRepository(serviceProxy, globalEntity));
    }
}
