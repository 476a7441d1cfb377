/*
 * Injects the search presenter into the search fragment, taking it from a Dagger Provider on every
 * injectMembers call. The static setter lets a component assign a presenter directly.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistorySearchFragment_MembersInjector implements MembersInjector<ChatHistorySearchFragment> {
  private final Provider<IChatHistorySearchPresenter> mPresenterProvider;

  public ChatHistorySearchFragment_MembersInjector(
      Provider<IChatHistorySearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatHistorySearchFragment> create(
      Provider<IChatHistorySearchPresenter> mPresenterProvider) {
    return new ChatHistorySearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatHistorySearchFragment instance) {
    // A value is requested from the provider on every call, so whether fragments share a presenter
    // is decided by that provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChatHistorySearchFragment instance,
      IChatHistorySearchPresenter mPresenter) {
    // Assigns the package-private field directly, which is why the field is not private.
    instance.mPresenter = mPresenter;
  }
}
