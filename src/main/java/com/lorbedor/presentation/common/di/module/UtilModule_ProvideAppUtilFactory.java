/*
 * Dagger factory for UtilModule's IAppUtil binding. get() asks the Application provider for its
 * value each time and passes it to the static provideAppUtil. That method runs the module method
 * and throws if it returns null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.app.IAppUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideAppUtilFactory implements Factory<IAppUtil> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAppUtilFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAppUtil get() {
    // Each call runs the module method again, which constructs a new AppUtilImpl. Any
    // single-instance behaviour has to come from whatever caches this factory.
    return provideAppUtil(module, applicationProvider.get());
  }

  public static UtilModule_ProvideAppUtilFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAppUtilFactory(module, applicationProvider);
  }

  public static IAppUtil provideAppUtil(UtilModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAppUtil(application));
  }
}
