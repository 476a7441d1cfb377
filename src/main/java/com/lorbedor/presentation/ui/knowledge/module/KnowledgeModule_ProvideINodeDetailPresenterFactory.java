/*
 * Builds an INodeDetailPresenter for the Dagger graph from a KnowledgeViewData supplied by a
 * provider. get() resolves the view data and delegates to the static method, which calls
 * KnowledgeModule.provideINodeDetailPresenter and checks the result for null.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideINodeDetailPresenterFactory implements Factory<INodeDetailPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * The module and provider are stored once here and never reassigned; all later work goes through
   * get().
   */
  public KnowledgeModule_ProvideINodeDetailPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INodeDetailPresenter get() {
    // The provider is asked for the view data on this call, not at construction, so creating the
    // factory does not resolve the dependency.
    return provideINodeDetailPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideINodeDetailPresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideINodeDetailPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static INodeDetailPresenter provideINodeDetailPresenter(KnowledgeModule module,
      KnowledgeViewData knowledgeViewData) {
    // A null result from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideINodeDetailPresenter(knowledgeViewData));
  }
}
