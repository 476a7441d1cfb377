/*
 * Dagger Factory that produces IApplicationRepository by calling
 * RepositoryModule.provideApplicationRepository. It stores the module with providers for
 * ApiServiceProxy and GlobalEntity and resolves them only when get() runs, so constructing the
 * factory builds nothing. create() and the constructor are equivalent. The static helper serves
 * callers that already hold resolved instances.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApplicationRepositoryFactory implements Factory<IApplicationRepository> {
    private final RepositoryModule module;

    private final Provider<ApiServiceProxy> serviceProxyProvider;

    private final Provider<GlobalEntity> globalEntityProvider;

    public RepositoryModule_ProvideApplicationRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
        this.module = module;
        this.serviceProxyProvider = serviceProxyProvider;
        this.globalEntityProvider = globalEntityProvider;
    }

    @Override
    public IApplicationRepository get() {
        // Each call asks both providers again, and the module builds a new
        // ApplicationRepositoryImpl. Any singleton reuse is applied outside this factory.
        return provideApplicationRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
    }

    public static RepositoryModule_ProvideApplicationRepositoryFactory create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
        return new RepositoryModule_ProvideApplicationRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
    }

    public static IApplicationRepository provideApplicationRepository(RepositoryModule module, ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        // A null from the module method becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideApplicationRepository(serviceProxy, globalEntity));
    }
}
