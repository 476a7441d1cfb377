/*
 * Builds ILoginPresenter for Dagger from four dependencies, each held as its own Provider:
 * current-user data, OAuth data, IAppParam and GlobalEntity. get() resolves all four in the order
 * of the module method's parameters. It hands them, with the module, to the static
 * provideLoginPresenter, which calls LoginModule and throws a NullPointerException if the module
 * returns null. Nothing is cached, so each get() yields a new presenter.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  private final Provider<IAppParam> iAppParamProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider, Provider<IAppParam> iAppParamProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.oauthViewDataProvider = oauthViewDataProvider;
    this.iAppParamProvider = iAppParamProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ILoginPresenter get() {
    // All four providers are queried before the module is called, so a failure in any of them
    // means the presenter is never built.
    return provideLoginPresenter(module, curUserViewDataProvider.get(), oauthViewDataProvider.get(), iAppParamProvider.get(), globalEntityProvider.get());}

  public static LoginModule_ProvideLoginPresenterFactory create(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider, Provider<IAppParam> iAppParamProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, curUserViewDataProvider, oauthViewDataProvider, iAppParamProvider, globalEntityProvider);}

  /**
   * The argument order must match LoginModule.provideLoginPresenter's parameter list. The four
   * types differ, so a mismatch would not compile.
   */
  public static ILoginPresenter provideLoginPresenter(LoginModule instance,
      CurUserViewData curUserViewData, OauthViewData oauthViewData, IAppParam iAppParam,
      GlobalEntity globalEntity) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(curUserViewData, oauthViewData, iAppParam, globalEntity));}
}
