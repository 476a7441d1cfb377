/*
 * Supplies an ISecuritySettingPresenter by passing one PassportViewData to
 * MineModule.provideSecuritySettingPresenter. References to the module and provider are kept from
 * construction. Every get() obtains the passport data again and calls the static provide method,
 * which refuses a null presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideSecuritySettingPresenterFactory implements Factory<ISecuritySettingPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideSecuritySettingPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public ISecuritySettingPresenter get() {
    // Each call delegates afresh, so the factory itself never holds a presenter.
    return provideSecuritySettingPresenter(module, passportViewDataProvider.get());
  }

  public static MineModule_ProvideSecuritySettingPresenterFactory create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvideSecuritySettingPresenterFactory(module, passportViewDataProvider);
  }

  public static ISecuritySettingPresenter provideSecuritySettingPresenter(MineModule instance,
      PassportViewData passportViewData) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecuritySettingPresenter(passportViewData));
  }
}
