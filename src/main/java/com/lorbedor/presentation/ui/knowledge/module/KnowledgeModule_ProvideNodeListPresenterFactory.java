/*
 * Provides an INodeListPresenter to the Dagger graph, built by
 * KnowledgeModule.provideNodeListPresenter from a KnowledgeViewData. get() pulls the view data
 * from the stored provider and forwards it to the static method, which also null-checks the
 * module's result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideNodeListPresenterFactory implements Factory<INodeListPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Keeps the module and provider unchanged for the factory's lifetime.
   */
  public KnowledgeModule_ProvideNodeListPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INodeListPresenter get() {
    // The view data is resolved here on each call, not cached in the factory.
    return provideNodeListPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideNodeListPresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideNodeListPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static INodeListPresenter provideNodeListPresenter(KnowledgeModule module,
      KnowledgeViewData knowledgeViewData) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideNodeListPresenter(knowledgeViewData));
  }
}
