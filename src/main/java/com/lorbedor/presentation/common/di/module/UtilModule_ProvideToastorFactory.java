/*
 * Supplies an IToastor by resolving the Application and handing it to UtilModule.provideToastor.
 * create() is a static way to build the factory, and a static proxy serves callers that already
 * hold the Application.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideToastorFactory implements Factory<IToastor> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideToastorFactory(UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IToastor get() {
    // The module is asked again on every call, and a null result from it becomes a
    // NullPointerException in provideToastor below.
    return provideToastor(module, applicationProvider.get());
  }

  public static UtilModule_ProvideToastorFactory create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideToastorFactory(module, applicationProvider);
  }

  /** Proxies {@link UtilModule#provideToastor(Application)} */
  public static IToastor provideToastor(UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideToastor(application));
  }
}
