/*
 * Wraps LoginModule's password-change provider method as a Dagger Factory. get() fetches a
 * PassportViewData from its provider and passes it, with the module, to the static provide method.
 * That method calls the module and fails with a NullPointerException if the module returned null.
 * create and the constructor only store the two references.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IChangePwdForLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideIChangePwdForLoginPresenterFactory implements Factory<IChangePwdForLoginPresenter> {
  private final LoginModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public LoginModule_ProvideIChangePwdForLoginPresenterFactory(LoginModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IChangePwdForLoginPresenter get() {
    return provideIChangePwdForLoginPresenter(module, passportViewDataProvider.get());}

  public static LoginModule_ProvideIChangePwdForLoginPresenterFactory create(LoginModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new LoginModule_ProvideIChangePwdForLoginPresenterFactory(module, passportViewDataProvider);}

  public static IChangePwdForLoginPresenter provideIChangePwdForLoginPresenter(LoginModule instance,
      PassportViewData passportViewData) {
    // A null from the module method stops here rather than reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideIChangePwdForLoginPresenter(passportViewData));}
}
