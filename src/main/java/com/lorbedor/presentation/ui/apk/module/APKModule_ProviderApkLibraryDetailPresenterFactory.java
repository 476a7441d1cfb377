package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderApkLibraryDetailPresenterFactory implements Factory<IApkLibraryDetailPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderApkLibraryDetailPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IApkLibraryDetailPresenter get() {
    return providerApkLibraryDetailPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static APKModule_ProviderApkLibraryDetailPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderApkLibraryDetailPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  public static IApkLibraryDetailPresenter providerApkLibraryDetailPresenter(APKModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.providerApkLibraryDetailPresenter(apkViewData, companyViewData));
  }
}
