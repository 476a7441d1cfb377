/*
 * Supplies MessagePostActivity's mPresenter field for Dagger. injectMembers takes a presenter from
 * the provider on each call and hands it to injectMPresenter, which assigns the package-visible
 * field directly; create is a static shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePostActivity_MembersInjector implements MembersInjector<MessagePostActivity> {
  private final Provider<IMessagePostPresenter> mPresenterProvider;

  public MessagePostActivity_MembersInjector(Provider<IMessagePostPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagePostActivity> create(Provider<IMessagePostPresenter> mPresenterProvider) {  
      return new MessagePostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagePostActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessagePostActivity instance, IMessagePostPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
