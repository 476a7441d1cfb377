/*
 * Dagger factory that builds UserRepositoryImpl from three providers. create wraps the providers
 * once, and each get() pulls one value from every provider and passes them to newInstance, which
 * calls the @Inject constructor.
 */
package com.lorbedor.data.repository.user.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {

    private final Provider<ApiServiceProxy> serviceProxyProvider;
    private final Provider<GlobalEntity> globalEntityProvider;
    private final Provider<IAppParam> appParamProvider;

    public UserRepositoryImpl_Factory(Provider<ApiServiceProxy> serviceProxyProvider,
                                      Provider<GlobalEntity> globalEntityProvider,
                                      Provider<IAppParam> appParamProvider) {
        this.serviceProxyProvider = serviceProxyProvider;
        this.globalEntityProvider = globalEntityProvider;
        this.appParamProvider = appParamProvider;
    }

    @Override
    public UserRepositoryImpl get() {
        // The providers are queried in constructor-argument order, and nothing is cached, so two
        // get() calls produce two separate repositories.
        return newInstance(serviceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get());
    }

    public static UserRepositoryImpl_Factory create(Provider<ApiServiceProxy> serviceProxyProvider,
                                                    Provider<GlobalEntity> globalEntityProvider,
                                                    Provider<IAppParam> appParamProvider) {
        return new UserRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider, appParamProvider);
    }

    /**
     * Lets a caller build the repository directly from already-resolved dependencies, bypassing
     * the providers.
     */
    public static UserRepositoryImpl newInstance(ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IAppParam appParam) {
        return new UserRepositoryImpl(serviceProxy, globalEntity, appParam);
    }
}
