/*
 * Supplies ProxyHandler to the graph. get() resolves the token repository, global entity, network
 * manager and global manager from four providers, in that order. It hands them to
 * ApiServiceModule.provideProxyHandler through the static method below. checkNotNullFromProvides
 * turns a null result into a NullPointerException. The factory holds only the module and its
 * providers, and keeps no instance of its own.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideProxyHandlerFactory implements Factory<ProxyHandler> {
  private final ApiServiceModule module;

  /**
   * Resolving the token repository pulls in Retrofit, which in turn builds the HTTP client if
   * needed.
   */
  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<INetworkManager> netWorkProvider;

  private final Provider<IMDGlobalManager> globalManagerProvider;

  public ApiServiceModule_ProvideProxyHandlerFactory(ApiServiceModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<INetworkManager> netWorkProvider, Provider<IMDGlobalManager> globalManagerProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.netWorkProvider = netWorkProvider;
    this.globalManagerProvider = globalManagerProvider;
  }

  @Override
  public ProxyHandler get() {
    // The providers are queried each time get() runs, and whether the same instances come back
    // depends on their scoping.
    return provideProxyHandler(module, tokenRepositoryProvider.get(), globalEntityProvider.get(), netWorkProvider.get(), globalManagerProvider.get());
  }

  public static ApiServiceModule_ProvideProxyHandlerFactory create(ApiServiceModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<INetworkManager> netWorkProvider, Provider<IMDGlobalManager> globalManagerProvider) {
    return new ApiServiceModule_ProvideProxyHandlerFactory(module, tokenRepositoryProvider, globalEntityProvider, netWorkProvider, globalManagerProvider);
  }

  /**
   * Usable without a factory instance, for example from code that already holds the four
   * dependencies.
   */
  public static ProxyHandler provideProxyHandler(ApiServiceModule instance, ITokenRepository tokenRepository, GlobalEntity globalEntity, INetworkManager netWork, IMDGlobalManager globalManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProxyHandler(tokenRepository, globalEntity, netWork, globalManager));
  }
}
