/*
 * Dagger factory for UtilModule's IAudioManager binding. get() resolves the Application provider
 * on each call and hands the value to the static provideAudioManager, which runs the module method
 * and rejects a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.audio.IAudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideAudioManagerFactory implements Factory<IAudioManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAudioManagerFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAudioManager get() {
    // The module method builds a fresh AudioManagerImpl per call. Without an outer cache, each
    // get() returns a different manager.
    return provideAudioManager(module, applicationProvider.get());
  }

  public static UtilModule_ProvideAudioManagerFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAudioManagerFactory(module, applicationProvider);
  }

  public static IAudioManager provideAudioManager(UtilModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAudioManager(application));
  }
}
