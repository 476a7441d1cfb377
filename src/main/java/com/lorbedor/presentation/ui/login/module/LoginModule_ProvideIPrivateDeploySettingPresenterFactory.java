/*
 * Supplies IPrivateDeploySettingPresenter by forwarding to LoginModule. get() pulls
 * CurUserViewData from the stored provider and calls the static provide method, which invokes the
 * module and rejects a null result with a NullPointerException. The factory holds only its module
 * and one provider, both set once in the constructor.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideIPrivateDeploySettingPresenterFactory implements Factory<IPrivateDeploySettingPresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public LoginModule_ProvideIPrivateDeploySettingPresenterFactory(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IPrivateDeploySettingPresenter get() {
    // Nothing is cached here: every call reaches the module, which constructs a new presenter.
    return provideIPrivateDeploySettingPresenter(module, curUserViewDataProvider.get());}

  public static LoginModule_ProvideIPrivateDeploySettingPresenterFactory create(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    // create is an alternate entry point that simply calls the constructor.
    return new LoginModule_ProvideIPrivateDeploySettingPresenterFactory(module, curUserViewDataProvider);}

  public static IPrivateDeploySettingPresenter provideIPrivateDeploySettingPresenter(LoginModule instance,
      CurUserViewData curUserViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPrivateDeploySettingPresenter(curUserViewData));}
}
