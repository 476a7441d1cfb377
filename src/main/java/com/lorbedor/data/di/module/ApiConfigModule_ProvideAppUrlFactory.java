/*
 * Hands the dependency graph the IAppUrl from ApiConfigModule. Both get() and the static
 * provideAppUrl call the module's provideAppUrl on every request, with no caching here.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiConfigModule_ProvideAppUrlFactory implements Factory<IAppUrl> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppUrlFactory(ApiConfigModule module) {
    this.module = module;
  }

  @Override
  public IAppUrl get() {
    return provideAppUrl(module);
  }

  public static ApiConfigModule_ProvideAppUrlFactory create(ApiConfigModule module) {
    return new ApiConfigModule_ProvideAppUrlFactory(module);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
   * returning it.
   */
  public static IAppUrl provideAppUrl(ApiConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUrl());
  }
}
