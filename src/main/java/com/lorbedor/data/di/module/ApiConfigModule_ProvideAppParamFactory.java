/*
 * Hands the dependency graph the IAppParam from ApiConfigModule. Both get() and the static
 * provideAppParam call the module's provideAppParam each time, with no caching here.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppParam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiConfigModule_ProvideAppParamFactory implements Factory<IAppParam> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppParamFactory(ApiConfigModule module) {
    this.module = module;
  }

  @Override
  public IAppParam get() {
    return provideAppParam(module);
  }

  public static ApiConfigModule_ProvideAppParamFactory create(ApiConfigModule module) {
    return new ApiConfigModule_ProvideAppParamFactory(module);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
   * passing null into the graph.
   */
  public static IAppParam provideAppParam(ApiConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppParam());
  }
}
