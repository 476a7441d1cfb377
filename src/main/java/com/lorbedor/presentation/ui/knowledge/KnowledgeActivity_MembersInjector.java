/*
 * Dagger members injector that sets KnowledgeActivity's presenter field from a provider. The
 * static injectMPresenter does the assignment and relies on the field's package access, so it sits
 * in the activity's package.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeActivity_MembersInjector
    implements MembersInjector<KnowledgeActivity> {
  private final Provider<IKnowledgePresenter> mPresenterProvider;

  public KnowledgeActivity_MembersInjector(
      Provider<IKnowledgePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeActivity> create(
      Provider<IKnowledgePresenter> mPresenterProvider) {
    return new KnowledgeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeActivity instance) {
    // Asks the provider for a presenter on every call, so whether instances are shared depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      KnowledgeActivity instance, IKnowledgePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
