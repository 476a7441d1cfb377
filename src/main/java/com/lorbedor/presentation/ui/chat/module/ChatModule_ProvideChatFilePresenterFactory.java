/*
 * Adapts ChatModule.provideChatFilePresenter to Dagger's Factory interface: it keeps the module
 * and a Provider for ChatViewData, and each get() asks that provider for a value before calling
 * the module. Nothing is cached here, so any reuse of instances depends on the providers and
 * scoping outside this class.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatFilePresenterFactory implements Factory<IChatFilePresenter> {
  private final ChatModule module;

  /**
   * Resolved lazily: ChatViewData is requested only when get() runs, not when the factory is
   * constructed.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvideChatFilePresenterFactory(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatFilePresenter get() {
    return provideChatFilePresenter(module, chatViewDataProvider.get());
  }

  /**
   * Static constructor shortcut with the same argument order as the constructor.
   */
  public static ChatModule_ProvideChatFilePresenterFactory create(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvideChatFilePresenterFactory(module, chatViewDataProvider);
  }

  /**
   * Lets a caller that already holds a ChatViewData build the presenter without a factory
   * instance; a null result from the module is rejected.
   */
  public static IChatFilePresenter provideChatFilePresenter(ChatModule instance, ChatViewData chatViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatFilePresenter(chatViewData));
  }
}
