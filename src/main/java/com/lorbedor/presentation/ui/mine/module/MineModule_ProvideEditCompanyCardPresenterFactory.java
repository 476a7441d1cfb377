/*
 * Supplies an IEditCompanyCardPresenter to Dagger by delegating to
 * MineModule.provideEditCompanyCardPresenter. The constructor or create only stores the module and
 * the four providers. Each get() then draws one CompanyViewData, PassportViewData, ContactViewData
 * and OauthViewData and passes them through the static provide method, which rejects a null
 * result.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideEditCompanyCardPresenterFactory implements Factory<IEditCompanyCardPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<OauthViewData> mOauthViewDataProvider;

  public MineModule_ProvideEditCompanyCardPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<OauthViewData> mOauthViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.mOauthViewDataProvider = mOauthViewDataProvider;
  }

  @Override
  public IEditCompanyCardPresenter get() {
    // Providers are queried on every call, and the argument order must match the module method's
    // parameters. Nothing is cached here, so whether the presenter is reused depends on the
    // providers and the module.
    return provideEditCompanyCardPresenter(module, companyViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get(), mOauthViewDataProvider.get());
  }

  public static MineModule_ProvideEditCompanyCardPresenterFactory create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<OauthViewData> mOauthViewDataProvider) {
    // Static alternative to the constructor that does nothing beyond storing the same references.
    return new MineModule_ProvideEditCompanyCardPresenterFactory(module, companyViewDataProvider, passportViewDataProvider, contactViewDataProvider, mOauthViewDataProvider);
  }

  public static IEditCompanyCardPresenter provideEditCompanyCardPresenter(MineModule instance,
      CompanyViewData companyViewData, PassportViewData passportViewData,
      ContactViewData contactViewData, OauthViewData oauthViewData) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditCompanyCardPresenter(companyViewData, passportViewData, contactViewData, oauthViewData));
  }
}
