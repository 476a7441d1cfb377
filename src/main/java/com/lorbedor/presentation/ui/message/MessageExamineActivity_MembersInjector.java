/*
 * Sets the presenter field of a MessageExamineActivity for Dagger. injectMembers asks the provider
 * for a presenter on each call and writes it straight to the package-visible mPresenter field
 * through injectMPresenter. That static method can also be called directly with a ready presenter
 * instance.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageExamineActivity_MembersInjector implements MembersInjector<MessageExamineActivity> {
  private final Provider<IMessageExaminePresenter> mPresenterProvider;

  public MessageExamineActivity_MembersInjector(Provider<IMessageExaminePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageExamineActivity> create(Provider<IMessageExaminePresenter> mPresenterProvider) {
    return new MessageExamineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageExamineActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageExamineActivity instance,
      IMessageExaminePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
