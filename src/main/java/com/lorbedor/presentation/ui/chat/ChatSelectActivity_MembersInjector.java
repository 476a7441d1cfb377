/*
 * Puts the chat-select presenter into ChatSelectActivity for Dagger: the injector keeps a
 * Provider, and each injectMembers call takes a presenter from it and assigns it to the activity's
 * mPresenter field. The static injectMPresenter does that assignment alone for a presenter already
 * in hand.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSelectActivity_MembersInjector implements MembersInjector<ChatSelectActivity> {
  private final Provider<IChatSelectPresenter> mPresenterProvider;

  public ChatSelectActivity_MembersInjector(Provider<IChatSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatSelectActivity> create(
      Provider<IChatSelectPresenter> mPresenterProvider) {
    return new ChatSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatSelectActivity instance) {
    // The provider is asked again on every call; whether that yields a new or shared presenter
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChatSelectActivity instance, IChatSelectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
