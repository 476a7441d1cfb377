/*
 * Dagger factory for AmbassadorData: get() asks the provider for a repository on every call and
 * builds a new AmbassadorData from it, so each call returns a fresh instance; create wraps a
 * provider, and newInstance builds directly from a repository.
 */
package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbassadorData_Factory implements Factory<AmbassadorData> {
  private final Provider<IAmbassadorRepository> repositoryProvider;

  public AmbassadorData_Factory(Provider<IAmbassadorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AmbassadorData get() {
    return newInstance(repositoryProvider.get());
  }

  public static AmbassadorData_Factory create(Provider<IAmbassadorRepository> repositoryProvider) {
    return new AmbassadorData_Factory(repositoryProvider);
  }

  public static AmbassadorData newInstance(IAmbassadorRepository repository) {
    return new AmbassadorData(repository);
  }
}
