/*
 * Fills ChatFileFragment's presenter field from a Provider. Each call to injectMembers takes one
 * value from the provider and writes it straight into the fragment.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFileFragment_MembersInjector
    implements MembersInjector<ChatFileFragment> {
  private final Provider<IChatFilePresenter> mPresenterProvider;

  public ChatFileFragment_MembersInjector(Provider<IChatFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatFileFragment> create(Provider<IChatFilePresenter> mPresenterProvider) {
      return new ChatFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChatFileFragment instance, IChatFilePresenter mPresenter) {
    // Direct field access, so mPresenter must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
