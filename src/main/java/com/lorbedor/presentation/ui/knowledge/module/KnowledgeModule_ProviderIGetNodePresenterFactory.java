/*
 * Binds an IDialogActivityPresenter in the Dagger graph through
 * KnowledgeModule.providerIGetNodePresenter, which takes a KnowledgeViewData resolved from a
 * provider. get() resolves the data and delegates to the static method, which null-checks the
 * module's result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProviderIGetNodePresenterFactory implements Factory<IDialogActivityPresenter> {
  private final KnowledgeModule module;

  /**
   * Holds the provider of the single KnowledgeViewData argument the module method needs.
   */
  private final Provider<KnowledgeViewData> dataProvider;

  public KnowledgeModule_ProviderIGetNodePresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IDialogActivityPresenter get() {
    // The data is fetched from the provider on every call rather than once.
    return providerIGetNodePresenter(module, dataProvider.get());
  }

  public static KnowledgeModule_ProviderIGetNodePresenterFactory create(KnowledgeModule module,
      Provider<KnowledgeViewData> dataProvider) {
    return new KnowledgeModule_ProviderIGetNodePresenterFactory(module, dataProvider);
  }

  public static IDialogActivityPresenter providerIGetNodePresenter(KnowledgeModule module,
      KnowledgeViewData data) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providerIGetNodePresenter(data));
  }
}
