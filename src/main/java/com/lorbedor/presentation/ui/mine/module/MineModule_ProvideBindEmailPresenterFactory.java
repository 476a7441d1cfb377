/*
 * Supplies IBindEmailPresenter by taking a PassportViewData from its provider and passing it to
 * MineModule.provideBindEmailPresenter. It caches nothing: every get() fetches the dependency
 * again and builds a fresh presenter, so any reuse has to come from whatever wraps this factory.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideBindEmailPresenterFactory implements Factory<IBindEmailPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideBindEmailPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IBindEmailPresenter get() {
    return provideBindEmailPresenter(module, passportViewDataProvider.get());
  }

  public static MineModule_ProvideBindEmailPresenterFactory create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvideBindEmailPresenterFactory(module, passportViewDataProvider);
  }

  public static IBindEmailPresenter provideBindEmailPresenter(MineModule module,
      PassportViewData passportViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. The module
    // method shown always returns a new object.
    return Preconditions.checkNotNullFromProvides(module.provideBindEmailPresenter(passportViewData));
  }
}
