/*
 * Produces an ILoadingPresenter for the Dagger graph by pulling a KnowledgeViewData from its
 * provider on each get() and forwarding it to KnowledgeModule.provideILoadingPresenter. The static
 * method can also be called directly with a ready view data object, bypassing the provider.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadingPresenterFactory implements Factory<ILoadingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadingPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadingPresenter get() {
    // Each call fetches the view data anew, so repeated get() calls follow whatever scoping the
    // provider has.
    return provideILoadingPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideILoadingPresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadingPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static ILoadingPresenter provideILoadingPresenter(KnowledgeModule module,
      KnowledgeViewData knowledgeViewData) {
    // Throws a NullPointerException when the module returns null, so callers can rely on a
    // non-null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideILoadingPresenter(knowledgeViewData));
  }
}
