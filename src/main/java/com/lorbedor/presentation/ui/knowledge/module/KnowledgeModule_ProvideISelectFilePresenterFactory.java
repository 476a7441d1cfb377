/*
 * Supplies an ISelectFilePresenter to the Dagger graph, built from a CompanyViewData rather than
 * the KnowledgeViewData most sibling factories use. get() resolves the company view data and the
 * static method passes it to KnowledgeModule.provideISelectFilePresenter, rejecting a null return.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFilePresenterFactory implements Factory<ISelectFilePresenter> {
  private final KnowledgeModule module;

  /**
   * This factory depends only on company view data, so any change to the module method's
   * parameters must be reflected in this field, the constructor and create().
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public KnowledgeModule_ProvideISelectFilePresenterFactory(KnowledgeModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectFilePresenter get() {
    // Resolves the company view data on each call.
    return provideISelectFilePresenter(module, companyViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideISelectFilePresenterFactory create(KnowledgeModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFilePresenterFactory(module, companyViewDataProvider);
  }

  public static ISelectFilePresenter provideISelectFilePresenter(KnowledgeModule module,
      CompanyViewData companyViewData) {
    // A null presenter from the module is reported here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideISelectFilePresenter(companyViewData));
  }
}
