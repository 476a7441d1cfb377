/*
 * Supplies an ISelectFolderPresenter to the Dagger graph from two inputs, a KnowledgeViewData and
 * a CompanyViewData, each held as a provider. get() resolves both and passes them in that order to
 * the static method, which calls KnowledgeModule.provideISelectFolderPresenter and rejects a null
 * result. The parameter order here must match the module method's signature.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderPresenterFactory implements Factory<ISelectFolderPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * The two providers are stored in the same order the module method takes its arguments:
   * knowledge view data first, company view data second.
   */
  public KnowledgeModule_ProvideISelectFolderPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectFolderPresenter get() {
    // Java evaluates arguments left to right, so the knowledge view data provider is queried
    // before the company one on each call.
    return provideISelectFolderPresenter(module, knowledgeViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideISelectFolderPresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFolderPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
  }

  public static ISelectFolderPresenter provideISelectFolderPresenter(KnowledgeModule module,
      KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
    // Throws a NullPointerException if the module returns null for the given pair of view data
    // objects.
    return Preconditions.checkNotNullFromProvides(module.provideISelectFolderPresenter(knowledgeViewData, companyViewData));
  }
}
