/*
 * Dagger factory that builds an IRegisterSetPasswordPresenter from three view-data objects:
 * RegisterViewData, CurUserViewData and OauthViewData. Each get() resolves the three providers in
 * that order and passes the values to RegisterModule.provideRegisterSetPasswordPresenter through
 * the static proxy. The proxy fails fast if the module returns null. create is the static entry
 * point that generated components use to wire the module and the providers into a new factory.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterSetPasswordPresenterFactory implements Factory<IRegisterSetPasswordPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  public RegisterModule_ProvideRegisterSetPasswordPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public IRegisterSetPasswordPresenter get() {  
    // The providers are resolved left to right: register, current user, then oauth. A new lookup
    // happens on each call, so each presenter gets whatever instances those providers hand out at
    // that moment.
    return provideRegisterSetPasswordPresenter(module, registerViewDataProvider.get(), curUserViewDataProvider.get(), oauthViewDataProvider.get());
  }

  public static RegisterModule_ProvideRegisterSetPasswordPresenterFactory create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    return new RegisterModule_ProvideRegisterSetPasswordPresenterFactory(module, registerViewDataProvider, curUserViewDataProvider, oauthViewDataProvider);
  }

  /** Proxies {@link RegisterModule#provideRegisterSetPasswordPresenter(RegisterViewData, CurUserViewData, OauthViewData)}. */
  public static IRegisterSetPasswordPresenter provideRegisterSetPasswordPresenter(RegisterModule instance, RegisterViewData registerViewData, CurUserViewData curUserViewData, OauthViewData oauthViewData) {  
    // A null result from the module throws here instead of being injected. Keep the argument order
    // in step with the module method's signature.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterSetPasswordPresenter(registerViewData, curUserViewData, oauthViewData));
  }
}
