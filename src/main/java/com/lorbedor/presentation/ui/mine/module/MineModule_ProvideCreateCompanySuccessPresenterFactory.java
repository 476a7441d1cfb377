/*
 * Builds ICreateCompanySuccessPresenter from two providers, CompanyViewData and
 * InvitationViewData, through MineModule.provideCreateCompanySuccessPresenter. The module and both
 * providers are fixed at construction. Each get() asks both providers again and returns a new
 * presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanySuccessPresenterFactory implements Factory<ICreateCompanySuccessPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public MineModule_ProvideCreateCompanySuccessPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public ICreateCompanySuccessPresenter get() {
    // Arguments are evaluated left to right, so company view data is requested before invitation
    // view data on every call.
    return provideCreateCompanySuccessPresenter(module, companyViewDataProvider.get(), invitationViewDataProvider.get());
  }

  public static MineModule_ProvideCreateCompanySuccessPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    // Only wraps its arguments. A null provider surfaces as an exception on the first get(), not
    // here.
    return new MineModule_ProvideCreateCompanySuccessPresenterFactory(module, companyViewDataProvider, invitationViewDataProvider);
  }

  public static ICreateCompanySuccessPresenter provideCreateCompanySuccessPresenter(
      MineModule module, CompanyViewData companyViewData, InvitationViewData invitationViewData) {
    // checkNotNullFromProvides throws NullPointerException on a null result. The module method
    // shown always constructs a new presenter.
    return Preconditions.checkNotNullFromProvides(module.provideCreateCompanySuccessPresenter(companyViewData, invitationViewData));
  }
}
