/*
 * Dagger factory for the injected constructor of AmbassadorPresenter. get pulls AmbassadorData
 * from its provider and calls newInstance, so every call yields a new presenter.
 */
package com.lorbedor.presentation.ui.share.presenter.impl;

import com.lorbedor.domain.viewdata.share.AmbassadorData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbassadorPresenter_Factory implements Factory<AmbassadorPresenter> {
  private final Provider<AmbassadorData> ambassadorDataProvider;

  public AmbassadorPresenter_Factory(Provider<AmbassadorData> ambassadorDataProvider) {  
    this.ambassadorDataProvider = ambassadorDataProvider;
  }

  @Override
  public AmbassadorPresenter get() {  
    return newInstance(ambassadorDataProvider.get());
  }

  public static AmbassadorPresenter_Factory create(
      Provider<AmbassadorData> ambassadorDataProvider) {  
    return new AmbassadorPresenter_Factory(ambassadorDataProvider);
  }

  /**
   * Builds a presenter from data already in hand, without going through a provider.
   */
  public static AmbassadorPresenter newInstance(AmbassadorData ambassadorData) {  
    return new AmbassadorPresenter(ambassadorData);
  }
}
