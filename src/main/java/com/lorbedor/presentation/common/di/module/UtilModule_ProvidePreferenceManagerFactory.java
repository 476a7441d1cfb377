/*
 * Supplies an IPreferenceManager built by UtilModule.providePreferenceManager from a GlobalEntity
 * and the Application. Both dependencies stay behind providers until get() resolves them,
 * GlobalEntity first, and the result passes through a non-null check before it is returned.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvidePreferenceManagerFactory implements Factory<IPreferenceManager> {
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvidePreferenceManagerFactory(UtilModule module, Provider<GlobalEntity> globalEntityProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.globalEntityProvider = globalEntityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IPreferenceManager get() {
    // Each call resolves both providers again and invokes the module afresh; whether the same
    // manager comes back is decided by the module and the graph's scoping, not by this method.
    return providePreferenceManager(module, globalEntityProvider.get(), applicationProvider.get());
  }

  public static UtilModule_ProvidePreferenceManagerFactory create(UtilModule module, Provider<GlobalEntity> globalEntityProvider, Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePreferenceManagerFactory(module, globalEntityProvider, applicationProvider);
  }

  /** Proxies {@link UtilModule#providePreferenceManager(GlobalEntity, Application)} */
  public static IPreferenceManager providePreferenceManager(UtilModule instance, GlobalEntity globalEntity, Application application) {
    // Argument order is GlobalEntity then Application, matching the module method; the two types
    // differ, so a swapped order would not compile.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(globalEntity, application));
  }
}
