/*
 * Dagger member injector for ChatListFragment. It assigns a presenter taken from the provider to
 * the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<IChatListPresenter> mPresenterProvider;

  public ChatListFragment_MembersInjector(Provider<IChatListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<IChatListPresenter> mPresenterProvider) {
    return new ChatListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // A new get() call is made on every injection; whether that returns a shared presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChatListFragment instance, IChatListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
