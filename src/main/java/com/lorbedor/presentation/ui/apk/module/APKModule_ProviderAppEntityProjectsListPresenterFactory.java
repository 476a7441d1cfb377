package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderAppEntityProjectsListPresenterFactory implements Factory<IAppEntityProjectsListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderAppEntityProjectsListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppEntityProjectsListPresenter get() {
    return providerAppEntityProjectsListPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderAppEntityProjectsListPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderAppEntityProjectsListPresenterFactory(module, apkViewDataProvider);
  }

  public static IAppEntityProjectsListPresenter providerAppEntityProjectsListPresenter(APKModule instance,
      APKViewData apkViewData) {
    return Preconditions.checkNotNullFromProvides(instance.providerAppEntityProjectsListPresenter(apkViewData));
  }
}
