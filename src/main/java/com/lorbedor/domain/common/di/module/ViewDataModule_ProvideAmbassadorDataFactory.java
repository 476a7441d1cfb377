/*
 * Wraps ViewDataModule.provideAmbassadorData as a Factory: get() pulls the repository from its
 * provider and hands it to the module, and a null result throws. Nothing is cached here, so each
 * get() builds a new AmbassadorData.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.share.AmbassadorData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAmbassadorDataFactory implements Factory<AmbassadorData> {
  private final ViewDataModule module;

  private final Provider<IAmbassadorRepository> repositoryProvider;

  public ViewDataModule_ProvideAmbassadorDataFactory(
      ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AmbassadorData get() {
    // The repository provider is asked again on each call, so the factory follows whatever scope
    // that provider has.
    return provideAmbassadorData(module, repositoryProvider.get());
  }

  public static ViewDataModule_ProvideAmbassadorDataFactory create(
      ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {
    return new ViewDataModule_ProvideAmbassadorDataFactory(module, repositoryProvider);
  }

  public static AmbassadorData provideAmbassadorData(ViewDataModule instance, IAmbassadorRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmbassadorData(repository));
  }
}
