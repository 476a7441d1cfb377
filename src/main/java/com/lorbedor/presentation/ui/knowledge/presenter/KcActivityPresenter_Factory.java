/*
 * Builds KcActivityPresenter from two Dagger providers, asking each provider for its view data on
 * every get call. The static create method builds the factory itself, and newInstance builds a
 * presenter directly from ready instances.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KcActivityPresenter_Factory<T extends IKcHomeView> implements Factory<KcActivityPresenter<T>> {
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public KcActivityPresenter_Factory(Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public KcActivityPresenter<T> get() {
    // Both providers are queried on each call, so whether presenters share view data depends on
    // how those providers are scoped.
    return newInstance(knowledgeViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static <T extends IKcHomeView> KcActivityPresenter_Factory<T> create(Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new KcActivityPresenter_Factory<>(knowledgeViewDataProvider, companyViewDataProvider);
  }

  /**
   * Calls the constructor directly and does not use the providers.
   */
  public static <T extends IKcHomeView> KcActivityPresenter<T> newInstance(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
    return new KcActivityPresenter<T>(knowledgeViewData, companyViewData);
  }
}
