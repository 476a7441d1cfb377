/*
 * Supplies KnowledgeSettingActivity's mPresenter field from a presenter provider. injectMembers
 * asks the provider for a presenter on every call and assigns it through the static
 * injectMPresenter, which callers can also use directly with a presenter of their own.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeSettingActivity_MembersInjector implements MembersInjector<KnowledgeSettingActivity> {

  private final Provider<IKnowledgeSettingPresenter> mPresenterProvider;

  public KnowledgeSettingActivity_MembersInjector(
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeSettingActivity> create(
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) { return new KnowledgeSettingActivity_MembersInjector(
      mPresenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeSettingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(KnowledgeSettingActivity instance,
      IKnowledgeSettingPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private and the activity must stay in
    // this package.
    instance.mPresenter = mPresenter;
  }
}
