/*
 * Supplies IRegisterAccountPresenter from RegisterModule using two inputs, RegisterViewData and
 * PassportViewData, each read from its own Provider on every get(). The static provide method
 * calls the module with them and turns a null return into a NullPointerException, so callers never
 * receive null. The factory stores nothing besides the module and the two providers.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterAccountPresenterFactory implements Factory<IRegisterAccountPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  public RegisterModule_ProvideRegisterAccountPresenterFactory(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IRegisterAccountPresenter get() {
    // Register data is resolved before passport data, so a failure in the first skips both the
    // second lookup and the module call.
    return provideRegisterAccountPresenter(module, registerViewDataProvider.get(), passportViewDataProvider.get());}

  public static RegisterModule_ProvideRegisterAccountPresenterFactory create(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    return new RegisterModule_ProvideRegisterAccountPresenterFactory(module, registerViewDataProvider, passportViewDataProvider);}

  /**
   * The static form builds the presenter from already-resolved values without a factory instance.
   */
  public static IRegisterAccountPresenter provideRegisterAccountPresenter(RegisterModule instance,
      RegisterViewData registerViewData, PassportViewData passportViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterAccountPresenter(registerViewData, passportViewData));}
}
