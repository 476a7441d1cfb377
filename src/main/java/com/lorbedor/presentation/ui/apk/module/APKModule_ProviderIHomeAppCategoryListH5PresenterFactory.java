/*
 * Dagger factory that supplies an IHomeAppCategoryListH5Presenter from three view-data
 * dependencies. The factory keeps the APKModule plus one provider each for APKViewData,
 * CompanyViewData and CurUserViewData. On get() it resolves all three providers and hands the
 * values to the static proxy, which calls the module method. A null result from the module fails
 * through checkNotNullFromProvides rather than being returned. The static create method builds the
 * factory, and callers holding resolved values can call the proxy directly.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIHomeAppCategoryListH5PresenterFactory implements Factory<IHomeAppCategoryListH5Presenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;
  private final Provider<CompanyViewData> companyViewDataProvider;
  private final Provider<CurUserViewData> curUserViewDataProvider;
  public APKModule_ProviderIHomeAppCategoryListH5PresenterFactory(APKModule module, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }
  @Override public IHomeAppCategoryListH5Presenter get() {
    // The three providers are resolved in argument order (APK, company, current user) on each
    // call, and none of the results is kept between calls.
    return providerIHomeAppCategoryListH5Presenter(module, apkViewDataProvider.get(), companyViewDataProvider.get(), curUserViewDataProvider.get());
  }
  public static APKModule_ProviderIHomeAppCategoryListH5PresenterFactory create(APKModule module, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {
    return new APKModule_ProviderIHomeAppCategoryListH5PresenterFactory(module, apkViewDataProvider, companyViewDataProvider, curUserViewDataProvider);
  }

  /**
   * Proxies to {@link APKModule#providerIHomeAppCategoryListH5Presenter(APKViewData,CompanyViewData,CurUserViewData)}.
   */
  public static IHomeAppCategoryListH5Presenter providerIHomeAppCategoryListH5Presenter(APKModule instance, APKViewData apkViewData, CompanyViewData companyViewData, CurUserViewData curUserViewData) {
    // The module method receives the three values in the same order as its parameter list; a null
    // return from it throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.providerIHomeAppCategoryListH5Presenter(apkViewData, companyViewData, curUserViewData));
  }
}
