/*
 * Supplies an IPollingManager by resolving the Application from its provider on each get() and
 * passing it to UtilModule.providePollingManager. create() is the static way to build this
 * factory, and a static proxy serves callers that already hold the Application.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.polling.IPollingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvidePollingManagerFactory implements Factory<IPollingManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvidePollingManagerFactory(UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IPollingManager get() {
    // The Application is fetched at call time rather than at construction, so this factory can
    // exist before the Application provider is asked for anything.
    return providePollingManager(module, applicationProvider.get());
  }

  public static UtilModule_ProvidePollingManagerFactory create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePollingManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link UtilModule#providePollingManager(Application)} */
  public static IPollingManager providePollingManager(UtilModule instance, Application application) {
    // A null result from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePollingManager(application));
  }
}
