/*
 * Supplies OauthViewData: get() takes an IOauthRepository from the stored provider and forwards it
 * to provideOauthViewData, which asks ViewDataModule.provideOauthViewData for the instance and
 * rejects null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.login.OauthViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideOauthViewDataFactory implements Factory<OauthViewData> {
  private final ViewDataModule module;

  private final Provider<IOauthRepository> oauthRepositoryProvider;

  public ViewDataModule_ProvideOauthViewDataFactory(ViewDataModule module,
      Provider<IOauthRepository> oauthRepositoryProvider) {
    this.module = module;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
  }

  @Override
  public OauthViewData get() {
    // The provider is queried on each call, so the result is shared only if the provider or module
    // shares it.
    return provideOauthViewData(module, oauthRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideOauthViewDataFactory create(ViewDataModule module,
      Provider<IOauthRepository> oauthRepositoryProvider) {
    return new ViewDataModule_ProvideOauthViewDataFactory(module, oauthRepositoryProvider);
  }

  public static OauthViewData provideOauthViewData(ViewDataModule module,
      IOauthRepository oauthRepository) {
    // Throws NullPointerException instead of returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideOauthViewData(oauthRepository));
  }
}
