/*
 * Provides IAttanceServiceRepository to Dagger from
 * RepositoryModule.provideIAttanceServiceRepository. The module depends only on an
 * ApiServiceProxy, which is taken from the stored provider each time get() runs and passed to the
 * static helper that invokes the module and null-checks the result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIAttanceServiceRepositoryFactory implements Factory<IAttanceServiceRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> mApiServiceProxyProvider;

  public RepositoryModule_ProvideIAttanceServiceRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> mApiServiceProxyProvider) {
    this.module = module;
    this.mApiServiceProxyProvider = mApiServiceProxyProvider;
  }

  @Override
  public IAttanceServiceRepository get() {
    // A proxy is requested from the provider on each call, and the module method is invoked anew,
    // because this factory retains nothing between calls.
    return provideIAttanceServiceRepository(module, mApiServiceProxyProvider.get());
  }

  public static RepositoryModule_ProvideIAttanceServiceRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> mApiServiceProxyProvider) {
    return new RepositoryModule_ProvideIAttanceServiceRepositoryFactory(module, mApiServiceProxyProvider);
  }

  public static IAttanceServiceRepository provideIAttanceServiceRepository(RepositoryModule instance,
      ApiServiceProxy mApiServiceProxy) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideIAttanceServiceRepository(mApiServiceProxy));
  }
}
