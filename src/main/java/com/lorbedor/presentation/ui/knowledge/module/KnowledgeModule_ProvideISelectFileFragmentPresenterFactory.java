/*
 * Supplies an ISelectFileFragmentPresenter to the Dagger graph, built by
 * KnowledgeModule.provideISelectFileFragmentPresenter from a KnowledgeViewData. get() resolves the
 * view data through the stored provider, then routes it through the static method, which applies a
 * null check to what the module returns.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFileFragmentPresenterFactory implements Factory<ISelectFileFragmentPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * The constructor only stores its arguments; no dependency is resolved until get() is called.
   */
  public KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFileFragmentPresenter get() {
    // Because the provider is queried on every call, two get() calls may or may not see the same
    // view data depending on the provider.
    return provideISelectFileFragmentPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideISelectFileFragmentPresenterFactory create(
      KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static ISelectFileFragmentPresenter provideISelectFileFragmentPresenter(
      KnowledgeModule module, KnowledgeViewData knowledgeViewData) {
    // Fails with a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(module.provideISelectFileFragmentPresenter(knowledgeViewData));
  }
}
