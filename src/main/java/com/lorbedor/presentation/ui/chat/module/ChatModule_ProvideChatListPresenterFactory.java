/*
 * Adapts ChatModule.provideChatListPresenter to Dagger's Factory interface. The module and
 * Providers for ChatViewData and GroupViewData are stored at construction; each get() asks both
 * providers for a value, chat first and group second, and passes them to the module. The result is
 * null-checked and not cached here.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatListPresenterFactory implements Factory<IChatListPresenter> {
  private final ChatModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  /**
   * Stores the providers without invoking them, so building the factory does not build any view
   * data.
   */
  public ChatModule_ProvideChatListPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider, Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IChatListPresenter get() {
    // Argument order must match provideChatListPresenter's parameters: chat data, then group data.
    return provideChatListPresenter(module, chatViewDataProvider.get(), groupViewDataProvider.get());
  }

  public static ChatModule_ProvideChatListPresenterFactory create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider, Provider<GroupViewData> groupViewDataProvider) {
    return new ChatModule_ProvideChatListPresenterFactory(module, chatViewDataProvider, groupViewDataProvider);
  }

  /**
   * Static path for callers holding resolved view data; rejects a null presenter with
   * NullPointerException.
   */
  public static IChatListPresenter provideChatListPresenter(ChatModule instance,
      ChatViewData chatViewData, GroupViewData groupViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatListPresenter(chatViewData, groupViewData));
  }
}
