/*
 * Supplies an IPasswordVerifyPresenter by handing one PassportViewData to
 * MineModule.providePasswordVerifyPresenter. The module and provider are held from construction.
 * Each get() fetches the passport data again before calling the static provide method, which
 * rejects null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvidePasswordVerifyPresenterFactory implements Factory<IPasswordVerifyPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvidePasswordVerifyPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IPasswordVerifyPresenter get() {
    // The factory keeps no presenter of its own; every call delegates to the module with a freshly
    // obtained argument.
    return providePasswordVerifyPresenter(module, passportViewDataProvider.get());
  }

  public static MineModule_ProvidePasswordVerifyPresenterFactory create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvidePasswordVerifyPresenterFactory(module, passportViewDataProvider);
  }

  public static IPasswordVerifyPresenter providePasswordVerifyPresenter(MineModule instance,
      PassportViewData passportViewData) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordVerifyPresenter(passportViewData));
  }
}
