/*
 * Dagger factory for UtilModule's INetworkManager binding, built from a Context provider. get()
 * resolves the Context and calls the static provideNetworkManager, which runs the module method
 * and throws if the result is null.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideNetworkManagerFactory(
      UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkManager get() {
    // A new NetworkManager is constructed on every call. The socket and push managers share one
    // only if this factory is cached by its caller.
    return provideNetworkManager(module, contextProvider.get());
  }

  public static UtilModule_ProvideNetworkManagerFactory create(
      UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideNetworkManagerFactory(module, contextProvider);
  }

  public static INetworkManager provideNetworkManager(UtilModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkManager(context));
  }
}
