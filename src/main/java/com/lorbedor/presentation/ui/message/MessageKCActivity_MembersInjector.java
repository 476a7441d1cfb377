/*
 * Supplies MessageKCActivity's mPresenter field for Dagger. injectMembers takes a presenter from
 * the provider on each call and hands it to injectMPresenter, which assigns the package-visible
 * field directly; create is a static shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageKCActivity_MembersInjector implements MembersInjector<MessageKCActivity> {
  private final Provider<IMessageKCPresenter> mPresenterProvider;

  public MessageKCActivity_MembersInjector(Provider<IMessageKCPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageKCActivity> create(Provider<IMessageKCPresenter> mPresenterProvider) {  
      return new MessageKCActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageKCActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageKCActivity instance, IMessageKCPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
