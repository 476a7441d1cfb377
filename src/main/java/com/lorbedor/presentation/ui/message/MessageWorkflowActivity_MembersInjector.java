/*
 * Fills MessageWorkflowActivity's mPresenter field with a presenter taken from a Provider.
 * create() or the constructor wraps the provider, and injectMembers asks it for a presenter on
 * each call.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWorkflowActivity_MembersInjector implements MembersInjector<MessageWorkflowActivity> {
  private final Provider<MessageWorkflowPresenter> mPresenterProvider;

  public MessageWorkflowActivity_MembersInjector(Provider<MessageWorkflowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageWorkflowActivity> create(Provider<MessageWorkflowPresenter> mPresenterProvider) {
    return new MessageWorkflowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageWorkflowActivity instance) {
    // A fresh get() runs per injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance. It writes the field directly,
   * which requires mPresenter to be accessible from this package.
   */
  public static void injectMPresenter(MessageWorkflowActivity instance, MessageWorkflowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
