/*
 * Supplies an IJoinCompanyPresenter by handing a CompanyViewData and an OauthViewData to
 * MineModule.provideJoinCompanyPresenter. The module and both providers are stored once. Each
 * get() resolves the two values anew and routes them through the static provide method, which
 * refuses a null result.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideJoinCompanyPresenterFactory implements Factory<IJoinCompanyPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  public MineModule_ProvideJoinCompanyPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public IJoinCompanyPresenter get() {
    // Company data is fetched before OAuth data, matching the module method's parameter order, and
    // nothing is kept between calls.
    return provideJoinCompanyPresenter(module, companyViewDataProvider.get(), oauthViewDataProvider.get());
  }

  public static MineModule_ProvideJoinCompanyPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    return new MineModule_ProvideJoinCompanyPresenterFactory(module, companyViewDataProvider, oauthViewDataProvider);
  }

  public static IJoinCompanyPresenter provideJoinCompanyPresenter(MineModule instance,
      CompanyViewData companyViewData, OauthViewData oauthViewData) {
    // A null presenter from the module fails here with a NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideJoinCompanyPresenter(companyViewData, oauthViewData));
  }
}
