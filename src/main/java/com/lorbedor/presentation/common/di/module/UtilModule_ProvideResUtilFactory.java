/*
 * Supplies an IResUtil by resolving the Application on each get() and passing it to
 * UtilModule.provideResUtil, returning the result only if it is non-null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideResUtilFactory implements Factory<IResUtil> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideResUtilFactory(UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IResUtil get() {
    // IResUtil is an input type for the notification, push, socket and upgrade factories here.
    // When they are wired to this factory, a failure in this call also surfaces through theirs.
    return provideResUtil(module, applicationProvider.get());
  }

  public static UtilModule_ProvideResUtilFactory create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideResUtilFactory(module, applicationProvider);
  }

  /** Proxies {@link UtilModule#provideResUtil(Application)} */
  public static IResUtil provideResUtil(UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideResUtil(application));
  }
}
