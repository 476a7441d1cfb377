/*
 * Supplies IHomeAppGroupListPresenter instances from the HomeModule plus Providers for APK and
 * company view data. get() pulls the APK value, then the company value, and passes both through
 * the static provideIHomeAppGroupListPresenter. That method calls the module and throws
 * NullPointerException if it returns null.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideIHomeAppGroupListPresenterFactory implements Factory<IHomeAppGroupListPresenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Stores the module and Providers without resolving anything.
   */
  public HomeModule_ProvideIHomeAppGroupListPresenterFactory(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IHomeAppGroupListPresenter get() {
    return provideIHomeAppGroupListPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  /**
   * Static equivalent of the constructor, used as a wiring entry point.
   */
  public static HomeModule_ProvideIHomeAppGroupListPresenterFactory create(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideIHomeAppGroupListPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }

  /**
   * Can be called directly when both view-data objects are already at hand, skipping the
   * Providers.
   */
  public static IHomeAppGroupListPresenter provideIHomeAppGroupListPresenter(HomeModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideIHomeAppGroupListPresenter(apkViewData, companyViewData));
  }
}
