/*
 * Dagger factory that produces an IRegisterIdentifyCodePresenter by pulling a RegisterViewData and
 * a PassportViewData from their providers and passing both to
 * RegisterModule.provideRegisterIdentifyCodePresenter. The static create method builds the factory
 * from a module and the two providers. The static provide method lets generated code call the
 * module directly with ready values. Either path rejects a null presenter from the module.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterIdentifyCodePresenterFactory implements Factory<IRegisterIdentifyCodePresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  public RegisterModule_ProvideRegisterIdentifyCodePresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IRegisterIdentifyCodePresenter get() {  
    // Both providers are asked again on every get(), so whether presenters share view-data
    // instances depends on how those providers are scoped.
    return provideRegisterIdentifyCodePresenter(module, registerViewDataProvider.get(), passportViewDataProvider.get());
  }

  public static RegisterModule_ProvideRegisterIdentifyCodePresenterFactory create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    return new RegisterModule_ProvideRegisterIdentifyCodePresenterFactory(module, registerViewDataProvider, passportViewDataProvider);
  }

  /** Proxies {@link RegisterModule#provideRegisterIdentifyCodePresenter(RegisterViewData, PassportViewData)}. */
  public static IRegisterIdentifyCodePresenter provideRegisterIdentifyCodePresenter(RegisterModule instance, RegisterViewData registerViewData, PassportViewData passportViewData) {  
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterIdentifyCodePresenter(registerViewData, passportViewData));
  }
}
