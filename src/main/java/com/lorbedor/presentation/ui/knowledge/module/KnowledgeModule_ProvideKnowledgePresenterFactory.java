/*
 * Supplies an IKnowledgePresenter to the Dagger graph through the argument-free
 * KnowledgeModule.provideKnowledgePresenter, so the module is the factory's only state.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeModule_ProvideKnowledgePresenterFactory implements Factory<IKnowledgePresenter> {
  private final KnowledgeModule module;

  public KnowledgeModule_ProvideKnowledgePresenterFactory(KnowledgeModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgePresenter get() {
    // Every call asks the module directly; whether the result is shared is up to the module
    // method.
    return provideKnowledgePresenter(module);
  }

  public static KnowledgeModule_ProvideKnowledgePresenterFactory create(KnowledgeModule module) {
    return new KnowledgeModule_ProvideKnowledgePresenterFactory(module);
  }

  public static IKnowledgePresenter provideKnowledgePresenter(KnowledgeModule module) {
    // A null return from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideKnowledgePresenter());
  }
}
