/*
 * Dagger Factory for ICompanyRepository, the one repository factory here with three providers.
 * get() resolves ApiServiceProxy, GlobalEntity and IMDGlobalManager in that order and passes them
 * to RepositoryModule.provideCompanyRepository. The order must match the module method's
 * parameters, which use three distinct types. Nothing is cached, and create() simply wraps the
 * constructor.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCompanyRepositoryFactory implements Factory<ICompanyRepository> {
    private final RepositoryModule module;

    private final Provider<ApiServiceProxy> serviceProxyProvider;

    private final Provider<GlobalEntity> globalEntityProvider;

    /**
     * Supplies whichever IMDGlobalManager the component binds; the company repository is the only
     * consumer of it among these factories.
     */
    private final Provider<IMDGlobalManager> globalManagerProvider;

    public RepositoryModule_ProvideCompanyRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IMDGlobalManager> globalManagerProvider) {
        this.module = module;
        this.serviceProxyProvider = serviceProxyProvider;
        this.globalEntityProvider = globalEntityProvider;
        this.globalManagerProvider = globalManagerProvider;
    }

    @Override
    public ICompanyRepository get() {
        // All three providers are consulted on every call, so the repository is rebuilt each time
        // unless this factory is wrapped by a scoping provider.
        return provideCompanyRepository(module, serviceProxyProvider.get(), globalEntityProvider.get(), globalManagerProvider.get());
    }

    public static RepositoryModule_ProvideCompanyRepositoryFactory create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IMDGlobalManager> globalManagerProvider) {
        return new RepositoryModule_ProvideCompanyRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, globalManagerProvider);
    }

    public static ICompanyRepository provideCompanyRepository(RepositoryModule module, ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IMDGlobalManager globalManager) {
        // Throws NullPointerException if the module method returns null, so callers never receive
        // a null repository.
        return Preconditions.checkNotNullFromProvides(module.provideCompanyRepository(serviceProxy, globalEntity, globalManager));
    }
}
