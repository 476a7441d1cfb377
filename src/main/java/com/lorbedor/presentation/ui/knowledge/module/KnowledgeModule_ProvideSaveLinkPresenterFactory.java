/*
 * Supplies an ISaveLinkPresenter to the Dagger graph from a KnowledgeViewData obtained through a
 * provider. get() resolves the view data and the static method calls
 * KnowledgeModule.provideSaveLinkPresenter, rejecting a null presenter.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideSaveLinkPresenterFactory implements Factory<ISaveLinkPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Only stores its arguments; the view data is not fetched until get().
   */
  public KnowledgeModule_ProvideSaveLinkPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISaveLinkPresenter get() {
    // Each call queries the provider again, so the presenter sees whatever instance the provider
    // currently yields.
    return provideSaveLinkPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideSaveLinkPresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideSaveLinkPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static ISaveLinkPresenter provideSaveLinkPresenter(KnowledgeModule module,
      KnowledgeViewData knowledgeViewData) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideSaveLinkPresenter(knowledgeViewData));
  }
}
