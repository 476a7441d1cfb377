/*
 * Supplies IWelcomePresenter by forwarding one CurUserViewData, fetched from its provider on each
 * get(), to LoginModule.provideWelcomePresenter through the static helper. The helper throws a
 * NullPointerException if the module hands back null.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideWelcomePresenterFactory implements Factory<IWelcomePresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public LoginModule_ProvideWelcomePresenterFactory(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IWelcomePresenter get() {
    // No caching here: each call goes through the module, which creates a new WelcomePresenter.
    return provideWelcomePresenter(module, curUserViewDataProvider.get());}

  public static LoginModule_ProvideWelcomePresenterFactory create(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new LoginModule_ProvideWelcomePresenterFactory(module, curUserViewDataProvider);}

  public static IWelcomePresenter provideWelcomePresenter(LoginModule instance,
      CurUserViewData curUserViewData) {
    // checkNotNullFromProvides ensures that this non-nullable binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomePresenter(curUserViewData));}
}
