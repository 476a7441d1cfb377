/*
 * Dagger factory for UtilModule's IMDGlobalManager binding, built from a Context provider. get()
 * resolves the Context on each call and passes it to the static provideMDGlobalManager, which runs
 * the module method and rejects a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideMDGlobalManagerFactory implements Factory<IMDGlobalManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideMDGlobalManagerFactory(
      UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMDGlobalManager get() {
    // The module constructs a new MDGlobalManager per call. Keeping a single instance is up to
    // whatever caches this factory.
    return provideMDGlobalManager(module, contextProvider.get());
  }

  public static UtilModule_ProvideMDGlobalManagerFactory create(
      UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideMDGlobalManagerFactory(module, contextProvider);
  }

  public static IMDGlobalManager provideMDGlobalManager(UtilModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideMDGlobalManager(context));
  }
}
