/*
 * Dagger factory that builds KnowledgeSettingPresenter from a provider of KnowledgeViewData,
 * keeping the view type parameter T.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeSettingPresenter_Factory<T extends IKnowledgeSettingView> implements Factory<KnowledgeSettingPresenter<T>> {
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeSettingPresenter_Factory(Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public KnowledgeSettingPresenter<T> get() {
    // Reads the provider on every call, so each get builds a new presenter.
    return newInstance(knowledgeViewDataProvider.get());
  }

  public static <T extends IKnowledgeSettingView> KnowledgeSettingPresenter_Factory<T> create(Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeSettingPresenter_Factory<T>(knowledgeViewDataProvider);
  }

  /**
   * Builds a presenter from a KnowledgeViewData the caller already has, without going through a
   * provider.
   */
  public static <T extends IKnowledgeSettingView> KnowledgeSettingPresenter<T> newInstance(KnowledgeViewData knowledgeViewData) {
    return new KnowledgeSettingPresenter<T>(knowledgeViewData);
  }
}
