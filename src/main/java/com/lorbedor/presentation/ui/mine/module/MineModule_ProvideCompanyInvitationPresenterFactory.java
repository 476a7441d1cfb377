/*
 * Supplies ICompanyInvitationPresenter by reading CompanyViewData from its provider and handing it
 * to MineModule.provideCompanyInvitationPresenter. Because no instance is stored, each get()
 * produces a separate presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyInvitationPresenterFactory implements Factory<ICompanyInvitationPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCompanyInvitationPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyInvitationPresenter get() {
    return provideCompanyInvitationPresenter(module, companyViewDataProvider.get());
  }

  public static MineModule_ProvideCompanyInvitationPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Same effect as calling the constructor. Neither checks its arguments, so a null module only
    // fails on the first get().
    return new MineModule_ProvideCompanyInvitationPresenterFactory(module, companyViewDataProvider);
  }

  public static ICompanyInvitationPresenter provideCompanyInvitationPresenter(MineModule module,
      CompanyViewData companyViewData) {
    // The static form lets callers that already hold a CompanyViewData build the presenter without
    // going through a Provider.
    return Preconditions.checkNotNullFromProvides(module.provideCompanyInvitationPresenter(companyViewData));
  }
}
