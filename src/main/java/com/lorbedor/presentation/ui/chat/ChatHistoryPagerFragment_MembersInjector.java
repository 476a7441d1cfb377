/*
 * Sets the injected presenter field of the pager fragment from a Dagger Provider. Each
 * injectMembers call asks the provider for a value, and the static setter lets a component assign
 * one directly.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryPagerFragment_MembersInjector implements MembersInjector<ChatHistoryPagerFragment> {
  private final Provider<IChatHistoryPagerPresenter> mPresenterProvider;

  public ChatHistoryPagerFragment_MembersInjector(Provider<IChatHistoryPagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatHistoryPagerFragment> create(Provider<IChatHistoryPagerPresenter> mPresenterProvider) {
    return new ChatHistoryPagerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatHistoryPagerFragment instance) {
    // The provider is called on every injection, so whether two fragments share a presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChatHistoryPagerFragment instance,
      IChatHistoryPagerPresenter mPresenter) {
    // Writes the package-private field directly, with no reflection involved.
    instance.mPresenter = mPresenter;
  }
}
