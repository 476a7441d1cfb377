/*
 * Supplies IHomeGroupDetailPresenter instances from the HomeModule plus Providers for APK and
 * company view data. It mirrors the app-group list factory except for the module method it calls.
 * get() resolves the APK view data, then the company view data, and routes them through the static
 * provideIHomeGroupDetailPresenter, which null-checks the module's result.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideIHomeGroupDetailPresenterFactory implements Factory<IHomeGroupDetailPresenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public HomeModule_ProvideIHomeGroupDetailPresenterFactory(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IHomeGroupDetailPresenter get() {
    // No caching happens here, so two calls return two separate presenters.
    return provideIHomeGroupDetailPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static HomeModule_ProvideIHomeGroupDetailPresenterFactory create(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideIHomeGroupDetailPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  /**
   * Lets callers that already hold both values skip the Providers. It throws NullPointerException
   * if the module returns null.
   */
  public static IHomeGroupDetailPresenter provideIHomeGroupDetailPresenter(HomeModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideIHomeGroupDetailPresenter(apkViewData, companyViewData));
  }
}
