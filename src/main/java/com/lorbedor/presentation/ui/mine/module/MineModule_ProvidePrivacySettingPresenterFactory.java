/*
 * Supplies an IPrivacySettingPresenter from two inputs, a PassportViewData and a CurUserViewData,
 * by calling MineModule.providePrivacySettingPresenter. The constructor or create stores the
 * module and both providers. Each get() resolves them in that order and sends them through the
 * static provide method, which rejects a null presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvidePrivacySettingPresenterFactory implements Factory<IPrivacySettingPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public MineModule_ProvidePrivacySettingPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IPrivacySettingPresenter get() {
    // Passport data is taken first and current-user data second, the same order as the module
    // method's parameters. Both are resolved again on every call.
    return providePrivacySettingPresenter(module, passportViewDataProvider.get(), curUserViewDataProvider.get());
  }

  public static MineModule_ProvidePrivacySettingPresenterFactory create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new MineModule_ProvidePrivacySettingPresenterFactory(module, passportViewDataProvider, curUserViewDataProvider);
  }

  public static IPrivacySettingPresenter providePrivacySettingPresenter(MineModule instance,
      PassportViewData passportViewData, CurUserViewData curUserViewData) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePrivacySettingPresenter(passportViewData, curUserViewData));
  }
}
