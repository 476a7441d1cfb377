/*
 * Adapts SSOModule's provider method to Dagger's Factory. Each get() draws current values from the
 * two view-data providers and passes them to the module. The static provideSSOAccountPresenter
 * lets callers invoke the module directly with ready values.
 */
package com.lorbedor.sso.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOModule_ProvideSSOAccountPresenterFactory implements Factory<ISSOAccountPresenter> {
  private final SSOModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ApplicationViewData> applicationViewDataProvider;

  public SSOModule_ProvideSSOAccountPresenterFactory(SSOModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ApplicationViewData> applicationViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.applicationViewDataProvider = applicationViewDataProvider;
  }

  /**
   * Creates a new presenter on every call. Caching happens only when a component wraps this
   * factory, as DaggerSSOComponent does with DoubleCheck.
   */
  @Override
  public ISSOAccountPresenter get() {
    return provideSSOAccountPresenter(module, companyViewDataProvider.get(), applicationViewDataProvider.get());
  }

  public static SSOModule_ProvideSSOAccountPresenterFactory create(SSOModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ApplicationViewData> applicationViewDataProvider) {
    return new SSOModule_ProvideSSOAccountPresenterFactory(module, companyViewDataProvider, applicationViewDataProvider);
  }

  public static ISSOAccountPresenter provideSSOAccountPresenter(SSOModule instance,
      CompanyViewData companyViewData, ApplicationViewData applicationViewData) {
    // A null returned by the module becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSSOAccountPresenter(companyViewData, applicationViewData));
  }
}
