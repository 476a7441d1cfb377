/*
 * Supplies IRouterPresenter by calling LoginModule.provideRouterPresenter with knowledge, APK and
 * company view data, each obtained from its own Provider. get() resolves the three in turn and
 * passes them through the static provide method, which invokes the module and turns a null result
 * into a NullPointerException. Unlike the other login factories, none of its inputs is user or
 * passport data.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideRouterPresenterFactory implements Factory<IRouterPresenter> {
  private final LoginModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public LoginModule_ProvideRouterPresenterFactory(LoginModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IRouterPresenter get() {
    // Arguments are evaluated left to right, so knowledge data is fetched first, and a failure
    // there skips the other two lookups and the module call.
    return provideRouterPresenter(module, knowledgeViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get());}

  public static LoginModule_ProvideRouterPresenterFactory create(LoginModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Static entry point, equivalent to calling the constructor.
    return new LoginModule_ProvideRouterPresenterFactory(module, knowledgeViewDataProvider, apkViewDataProvider, companyViewDataProvider);}

  public static IRouterPresenter provideRouterPresenter(LoginModule instance,
      KnowledgeViewData knowledgeViewData, APKViewData apkViewData,
      CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouterPresenter(knowledgeViewData, apkViewData, companyViewData));}
}
