/*
 * Supplies ICountrySelectPresenter, the same type the fragment's members injector sets. It
 * forwards RegisterViewData, taken from its provider on each get(), to
 * RegisterModule.provideCountrySelectPresenter through the static helper, which throws a
 * NullPointerException on a null result.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideCountrySelectPresenterFactory implements Factory<ICountrySelectPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  public RegisterModule_ProvideCountrySelectPresenterFactory(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider) {
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
  }

  @Override
  public ICountrySelectPresenter get() {
    // This factory keeps no instance, so any sharing of presenters across calls must come from
    // outside it.
    return provideCountrySelectPresenter(module, registerViewDataProvider.get());}

  public static RegisterModule_ProvideCountrySelectPresenterFactory create(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider) {
    return new RegisterModule_ProvideCountrySelectPresenterFactory(module, registerViewDataProvider);}

  public static ICountrySelectPresenter provideCountrySelectPresenter(RegisterModule instance,
      RegisterViewData registerViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountrySelectPresenter(registerViewData));}
}
