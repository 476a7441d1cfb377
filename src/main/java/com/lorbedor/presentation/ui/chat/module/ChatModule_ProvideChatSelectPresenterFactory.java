/*
 * Adapts ChatModule.provideChatSelectPresenter to Dagger's Factory interface. It keeps the module
 * and a Provider for ChatViewData; every get() takes one value from that provider, asks the module
 * for the presenter and null-checks the result. No presenter is cached by this class.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatSelectPresenterFactory implements Factory<IChatSelectPresenter> {
  private final ChatModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  /**
   * The provider is kept, not invoked, so ChatViewData is resolved only when a presenter is
   * requested.
   */
  public ChatModule_ProvideChatSelectPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatSelectPresenter get() {
    // Goes through the static helper so both entry points enforce the non-null result.
    return provideChatSelectPresenter(module, chatViewDataProvider.get());
  }

  public static ChatModule_ProvideChatSelectPresenterFactory create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvideChatSelectPresenterFactory(module, chatViewDataProvider);
  }

  /**
   * Lets callers with a resolved ChatViewData build the presenter directly; a null return raises
   * NullPointerException.
   */
  public static IChatSelectPresenter provideChatSelectPresenter(ChatModule instance,
      ChatViewData chatViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatSelectPresenter(chatViewData));
  }
}
