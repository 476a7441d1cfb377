/*
 * Feeds an ILoadedPresenter into the Dagger graph: get() asks its KnowledgeViewData provider for a
 * value and hands it through the static method to KnowledgeModule.provideILoadedPresenter. Both
 * fields are fixed at construction, and create() is a static way to build the same factory.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadedPresenterFactory implements Factory<ILoadedPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadedPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadedPresenter get() {
    // The provider is consulted on each call and nothing is cached, so the factory keeps no state
    // beyond the module and provider.
    return provideILoadedPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideILoadedPresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadedPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static ILoadedPresenter provideILoadedPresenter(KnowledgeModule module,
      KnowledgeViewData knowledgeViewData) {
    // A null from the module makes this throw instead of returning, which keeps the binding
    // non-null.
    return Preconditions.checkNotNullFromProvides(module.provideILoadedPresenter(knowledgeViewData));
  }
}
