/*
 * Supplies an INewPasswordPresenter by passing one PassportViewData to
 * MineModule.provideNewPasswordPresenter. The module and provider are stored at construction. Each
 * get() asks the provider again and goes through the static provide method, which rejects null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideNewPasswordPresenterFactory implements Factory<INewPasswordPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideNewPasswordPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public INewPasswordPresenter get() {
    // A new provider lookup happens on every call, so any sharing of the passport data is decided
    // by that provider.
    return provideNewPasswordPresenter(module, passportViewDataProvider.get());
  }

  public static MineModule_ProvideNewPasswordPresenterFactory create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvideNewPasswordPresenterFactory(module, passportViewDataProvider);
  }

  public static INewPasswordPresenter provideNewPasswordPresenter(MineModule instance,
      PassportViewData passportViewData) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewPasswordPresenter(passportViewData));
  }
}
