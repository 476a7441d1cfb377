/*
 * Dagger factory that builds YouzanPath instances from two providers. Each get() call pulls one
 * repository and one preference manager from the providers and passes them to newInstance, so it
 * returns a new YouzanPath every time. The static create() wraps providers in a new factory, and
 * newInstance() builds the object directly without a factory.
 */
package com.lorbedor.domain.interactor.service;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouzanPath_Factory implements Factory<YouzanPath> {
  private final Provider<IOauthRepository> oauthRepositoryProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public YouzanPath_Factory(
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.oauthRepositoryProvider = oauthRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public YouzanPath get() {
    // Providers are queried in constructor-argument order, repository first; nothing is cached
    // between calls.
    return newInstance(oauthRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static YouzanPath_Factory create(
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new YouzanPath_Factory(oauthRepositoryProvider, preferenceManagerProvider);
  }

  public static YouzanPath newInstance(
      IOauthRepository oauthRepository, IPreferenceManager preferenceManager) {
    return new YouzanPath(oauthRepository, preferenceManager);
  }

}
