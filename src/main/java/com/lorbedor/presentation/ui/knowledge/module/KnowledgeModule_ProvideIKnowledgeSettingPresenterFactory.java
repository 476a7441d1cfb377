/*
 * Supplies an IKnowledgeSettingPresenter to the Dagger graph by taking a KnowledgeViewData from
 * its provider and passing it to KnowledgeModule.provideIKnowledgeSettingPresenter. create()
 * builds the factory, get() fetches the view data, and the static method calls the module and
 * rejects a null result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory implements Factory<IKnowledgeSettingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKnowledgeSettingPresenter get() {
    // The view data is requested again on every get() call rather than held here, so the
    // provider's own scoping decides whether presenters share one instance.
    return provideIKnowledgeSettingPresenter(module, knowledgeViewDataProvider.get());
  }

  public static KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory create(
      KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(module, knowledgeViewDataProvider);
  }

  public static IKnowledgeSettingPresenter provideIKnowledgeSettingPresenter(
      KnowledgeModule module, KnowledgeViewData knowledgeViewData) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideIKnowledgeSettingPresenter(knowledgeViewData));
  }
}
