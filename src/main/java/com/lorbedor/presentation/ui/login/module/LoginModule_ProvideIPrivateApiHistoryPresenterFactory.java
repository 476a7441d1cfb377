/*
 * Builds IPrivateApiHistoryPresenter for Dagger by delegating to LoginModule. get() resolves a
 * CurUserViewData from its provider on every call and passes it on. The static method runs the
 * module's provider method and throws a NullPointerException when that returns null.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideIPrivateApiHistoryPresenterFactory implements Factory<IPrivateApiHistoryPresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public LoginModule_ProvideIPrivateApiHistoryPresenterFactory(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IPrivateApiHistoryPresenter get() {
    // The factory caches nothing, so each call builds a new presenter through the module.
    return provideIPrivateApiHistoryPresenter(module, curUserViewDataProvider.get());}

  public static LoginModule_ProvideIPrivateApiHistoryPresenterFactory create(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new LoginModule_ProvideIPrivateApiHistoryPresenterFactory(module, curUserViewDataProvider);}

  /**
   * The static form lets callers build the presenter from an already-resolved value without a
   * factory instance.
   */
  public static IPrivateApiHistoryPresenter provideIPrivateApiHistoryPresenter(LoginModule instance,
      CurUserViewData curUserViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPrivateApiHistoryPresenter(curUserViewData));}
}
