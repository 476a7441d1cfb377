/*
 * Makes an IKCRecentUsedFilePresenter available in the Dagger graph by resolving a
 * KnowledgeViewData from its provider and passing it to
 * KnowledgeModule.provideKCRecentUsedFilePresenter. get() and the static method form a two-step
 * path: resolve the dependency, then call the module and null-check its result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory implements Factory<IKCRecentUsedFilePresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Stores the module and provider; construction resolves nothing.
   */
  public KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKCRecentUsedFilePresenter get() {
    // The view data is looked up on every call instead of once, so provider scoping governs
    // sharing.
    return provideKCRecentUsedFilePresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(module, knowledgeViewDataProvider);
  }

  public static IKCRecentUsedFilePresenter provideKCRecentUsedFilePresenter(KnowledgeModule module,
      KnowledgeViewData knowledgeViewData) {
    // A null from the module triggers a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(module.provideKCRecentUsedFilePresenter(knowledgeViewData));
  }
}
