/*
 * Dagger members injector that sets ChatMemberAtActivity's mPresenter field from a provider.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMemberAtActivity_MembersInjector implements MembersInjector<ChatMemberAtActivity> {
  private final Provider<IChatMemberAtPresenter> mPresenterProvider;

  public ChatMemberAtActivity_MembersInjector(Provider<IChatMemberAtPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatMemberAtActivity> create(Provider<IChatMemberAtPresenter> mPresenterProvider) {
    return new ChatMemberAtActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Asks the provider on every call, so whether activities share a presenter depends on how that
   * provider is bound.
   */
  @Override
  public void injectMembers(ChatMemberAtActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a component can assign an already resolved presenter without creating an injector.
   */
  public static void injectMPresenter(ChatMemberAtActivity instance, IChatMemberAtPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
