/*
 * Supplies an IKnowledgeCenterPresenter to the Dagger graph by calling
 * KnowledgeModule.provideKnowledgeCenterPresenter, which takes no arguments, so the factory holds
 * only the module.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeModule_ProvideKnowledgeCenterPresenterFactory implements Factory<IKnowledgeCenterPresenter> {
  private final KnowledgeModule module;

  public KnowledgeModule_ProvideKnowledgeCenterPresenterFactory(KnowledgeModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgeCenterPresenter get() {
    // No provider is involved, so each call goes straight to the module.
    return provideKnowledgeCenterPresenter(module);
  }

  public static KnowledgeModule_ProvideKnowledgeCenterPresenterFactory create(
      KnowledgeModule module) {
    return new KnowledgeModule_ProvideKnowledgeCenterPresenterFactory(module);
  }

  public static IKnowledgeCenterPresenter provideKnowledgeCenterPresenter(KnowledgeModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideKnowledgeCenterPresenter());
  }
}
