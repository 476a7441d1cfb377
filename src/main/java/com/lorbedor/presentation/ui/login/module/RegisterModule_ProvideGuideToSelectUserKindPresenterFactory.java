/*
 * Builds IGuideToSelectUserKindPresenter for Dagger from two inputs, PassportViewData and
 * CurUserViewData, each held as a Provider. get() resolves passport data first, then current-user
 * data, and passes both with the module to the static provide method. That method calls
 * RegisterModule and throws a NullPointerException if the result is null. No instance is kept, so
 * each get() reaches the module and yields a new presenter.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideGuideToSelectUserKindPresenterFactory implements Factory<IGuideToSelectUserKindPresenter> {
  private final RegisterModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public RegisterModule_ProvideGuideToSelectUserKindPresenterFactory(RegisterModule module,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IGuideToSelectUserKindPresenter get() {
    // The argument order follows the module method's parameters: passport data before current-user
    // data.
    return provideGuideToSelectUserKindPresenter(module, passportViewDataProvider.get(), curUserViewDataProvider.get());}

  public static RegisterModule_ProvideGuideToSelectUserKindPresenterFactory create(
      RegisterModule module, Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    // create mirrors the constructor, taking the module and both providers in the same order.
    return new RegisterModule_ProvideGuideToSelectUserKindPresenterFactory(module, passportViewDataProvider, curUserViewDataProvider);}

  public static IGuideToSelectUserKindPresenter provideGuideToSelectUserKindPresenter(
      RegisterModule instance, PassportViewData passportViewData,
      CurUserViewData curUserViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuideToSelectUserKindPresenter(passportViewData, curUserViewData));}
}
