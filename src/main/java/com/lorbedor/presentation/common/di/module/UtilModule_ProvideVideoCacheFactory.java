/*
 * Supplies a VideoCacheServer by resolving the Application on each get() and passing it to
 * UtilModule.provideVideoCache, rejecting a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideVideoCacheFactory implements Factory<VideoCacheServer> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideVideoCacheFactory(UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoCacheServer get() {
    // Each call invokes the module again; whether one VideoCacheServer is reused across calls is
    // decided by the module or the graph's scoping, not here.
    return provideVideoCache(module, applicationProvider.get());
  }

  public static UtilModule_ProvideVideoCacheFactory create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideVideoCacheFactory(module, applicationProvider);
  }

  /** Proxies {@link UtilModule#provideVideoCache(Application)} */
  public static VideoCacheServer provideVideoCache(UtilModule instance, Application application) {
    // A null server from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCache(application));
  }
}
