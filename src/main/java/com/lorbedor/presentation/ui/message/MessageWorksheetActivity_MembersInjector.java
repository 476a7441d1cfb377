/*
 * Assigns a MessageWorksheetPresenter from a Provider to MessageWorksheetActivity's mPresenter.
 * Each injectMembers call fetches one presenter and writes the field.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWorksheetActivity_MembersInjector implements MembersInjector<MessageWorksheetActivity> {
  private final Provider<MessageWorksheetPresenter> mPresenterProvider;

  public MessageWorksheetActivity_MembersInjector(Provider<MessageWorksheetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageWorksheetActivity> create(Provider<MessageWorksheetPresenter> mPresenterProvider) {
    return new MessageWorksheetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageWorksheetActivity instance) {
    // get() runs on every injection, so sharing of presenters depends on how the provider is
    // scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and field-based, so it works without an injector instance but needs mPresenter visible
   * in this package.
   */
  public static void injectMPresenter(MessageWorksheetActivity instance, MessageWorksheetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
