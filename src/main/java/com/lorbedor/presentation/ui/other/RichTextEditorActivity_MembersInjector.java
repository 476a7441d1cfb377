/*
 * Supplies the presenter of RichTextEditorActivity: injectMembers takes an IRichTextPresenter from
 * the provider passed at construction and assigns it to mPresenter.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichTextEditorActivity_MembersInjector implements MembersInjector<RichTextEditorActivity> {
  private final Provider<IRichTextPresenter> mPresenterProvider;

  public RichTextEditorActivity_MembersInjector(Provider<IRichTextPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RichTextEditorActivity> create(Provider<IRichTextPresenter> mPresenterProvider) {
    return new RichTextEditorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RichTextEditorActivity instance) {
    // Calls the provider once per injection; injectMPresenter on its own sets a presenter the
    // caller already holds.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RichTextEditorActivity instance, IRichTextPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
