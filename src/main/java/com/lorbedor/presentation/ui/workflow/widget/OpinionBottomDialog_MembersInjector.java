/*
 * Dagger members injector for OpinionBottomDialog: it holds a Provider for the presenter and, on
 * injectMembers, gets an instance and assigns it to mPresenter.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import com.lorbedor.presentation.ui.workflow.presenter.IOpinionBottomDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionBottomDialog_MembersInjector implements MembersInjector<OpinionBottomDialog> {
  private final Provider<IOpinionBottomDialogPresenter> mPresenterProvider;

  public OpinionBottomDialog_MembersInjector(Provider<IOpinionBottomDialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpinionBottomDialog> create(Provider<IOpinionBottomDialogPresenter> mPresenterProvider) {
    return new OpinionBottomDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpinionBottomDialog instance) {
    // get() is called on each injection, so whether dialogs share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the assignment can be made without an injector instance.
   */
  public static void injectMPresenter(OpinionBottomDialog instance, IOpinionBottomDialogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
