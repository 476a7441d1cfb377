/*
 * Provides IKnowledgeRepository to Dagger from RepositoryModule.provideKnowledgeRepository. Unlike
 * the two-dependency repositories, this module method also needs an OkHttpClient, so the factory
 * holds three providers besides the module. get() resolves the ApiServiceProxy, the OkHttpClient
 * and the GlobalEntity in that order and sends them through the static helper, which calls the
 * module and rejects a null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepositoryModule_ProvideKnowledgeRepositoryFactory implements Factory<IKnowledgeRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideKnowledgeRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IKnowledgeRepository get() {
    // The argument order here must match the static method's parameters: proxy, HTTP client, then
    // global entity. All three are resolved anew on each call, because the factory caches nothing.
    return provideKnowledgeRepository(module, serviceProxyProvider.get(), okHttpClientProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideKnowledgeRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideKnowledgeRepositoryFactory(module, serviceProxyProvider, okHttpClientProvider, globalEntityProvider);
  }

  public static IKnowledgeRepository provideKnowledgeRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, OkHttpClient okHttpClient, GlobalEntity globalEntity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so any
    // knowledge repository handed out is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideKnowledgeRepository(serviceProxy, okHttpClient, globalEntity));
  }
}
