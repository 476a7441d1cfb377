/*
 * Supplies an IPersonalProfilePresenter by passing a PassportViewData to
 * MineModule.providePersonalProfilePresenter. Only references are stored at construction. The
 * passport provider is consulted on each get(), and the result goes through the static provide
 * method, which does not allow null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvidePersonalProfilePresenterFactory implements Factory<IPersonalProfilePresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvidePersonalProfilePresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IPersonalProfilePresenter get() {
    // Calling get() twice calls the provider and the module twice, so any reuse comes from them.
    return providePersonalProfilePresenter(module, passportViewDataProvider.get());
  }

  public static MineModule_ProvidePersonalProfilePresenterFactory create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvidePersonalProfilePresenterFactory(module, passportViewDataProvider);
  }

  public static IPersonalProfilePresenter providePersonalProfilePresenter(MineModule instance,
      PassportViewData passportViewData) {
    // Returns the module's presenter unchanged unless it is null, which throws.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalProfilePresenter(passportViewData));
  }
}
