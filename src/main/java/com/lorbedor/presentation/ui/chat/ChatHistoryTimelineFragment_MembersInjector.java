/*
 * Dagger member injector for ChatHistoryTimelineFragment. On each injectMembers call it takes a
 * presenter from the provider and assigns it to the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryTimelineFragment_MembersInjector
    implements MembersInjector<ChatHistoryTimelineFragment> {
  private final Provider<IChatHistoryTimelinePresenter> mPresenterProvider;

  public ChatHistoryTimelineFragment_MembersInjector(
      Provider<IChatHistoryTimelinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatHistoryTimelineFragment> create(
      Provider<IChatHistoryTimelinePresenter> mPresenterProvider) {
    return new ChatHistoryTimelineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatHistoryTimelineFragment instance) {
    // Calls the provider once per injection, so the lifetime of the presenter depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChatHistoryTimelineFragment instance, IChatHistoryTimelinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
