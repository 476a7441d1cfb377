/*
 * Supplies IMyHomeAppsPresenter instances from the HomeModule plus Providers for APK and company
 * view data. get() resolves them in that order and passes them through the static
 * provideMyHomeAppsPresenter to the module method, whose result must not be null.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMyHomeAppsPresenterFactory implements Factory<IMyHomeAppsPresenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public HomeModule_ProvideMyHomeAppsPresenterFactory(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyHomeAppsPresenter get() {
    return provideMyHomeAppsPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static HomeModule_ProvideMyHomeAppsPresenterFactory create(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideMyHomeAppsPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  /**
   * The second parameter is a CompanyViewData, supplied from companyViewDataProvider. Its name
   * follows the module method's parameter rather than its type.
   */
  public static IMyHomeAppsPresenter provideMyHomeAppsPresenter(HomeModule instance,
      APKViewData viewData, CompanyViewData curUserViewData) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyHomeAppsPresenter(viewData, curUserViewData));
  }
}
