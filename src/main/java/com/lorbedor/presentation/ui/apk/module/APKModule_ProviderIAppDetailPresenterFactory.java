/*
 * Builds an IAppDetailPresenter for Dagger from three inputs, APKViewData, CompanyViewData and
 * ActionViewData, each fetched from its own provider and passed to
 * APKModule.providerIAppDetailPresenter. The constructor and create only store the module and the
 * three providers. Resolution is deferred to get, which repeats all three provider calls and the
 * module call each time and keeps no cached presenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppDetailPresenterFactory implements Factory<IAppDetailPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ActionViewData> actionViewDataProvider;

  public APKModule_ProviderIAppDetailPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ActionViewData> actionViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.actionViewDataProvider = actionViewDataProvider;
  }

  @Override
  public IAppDetailPresenter get() {
    // The three providers are called in argument order: APKViewData first, then CompanyViewData,
    // then ActionViewData. An exception from one stops the later ones from running.
    return providerIAppDetailPresenter(module, apkViewDataProvider.get(), companyViewDataProvider.get(), actionViewDataProvider.get());
  }

  public static APKModule_ProviderIAppDetailPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ActionViewData> actionViewDataProvider) {
    return new APKModule_ProviderIAppDetailPresenterFactory(module, apkViewDataProvider, companyViewDataProvider, actionViewDataProvider);
  }

  public static IAppDetailPresenter providerIAppDetailPresenter(APKModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData, ActionViewData actionViewData) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppDetailPresenter(apkViewData, companyViewData, actionViewData));
  }
}
