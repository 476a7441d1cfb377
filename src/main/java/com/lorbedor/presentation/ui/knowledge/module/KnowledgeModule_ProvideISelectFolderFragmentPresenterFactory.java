/*
 * Provides an ISelectFolderFragmentPresenter to the Dagger graph from a KnowledgeViewData. get()
 * obtains the view data from the stored provider and hands it to the static method, which calls
 * KnowledgeModule.provideISelectFolderFragmentPresenter and null-checks the result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory implements Factory<ISelectFolderFragmentPresenter> {
  private final KnowledgeModule module;

  /**
   * The provider is kept rather than a resolved value, deferring the lookup of the view data until
   * a presenter is actually requested.
   */
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFolderFragmentPresenter get() {
    // Each get() resolves the view data afresh and asks the module for a presenter.
    return provideISelectFolderFragmentPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory create(
      KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static ISelectFolderFragmentPresenter provideISelectFolderFragmentPresenter(
      KnowledgeModule module, KnowledgeViewData knowledgeViewData) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so the
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideISelectFolderFragmentPresenter(knowledgeViewData));
  }
}
