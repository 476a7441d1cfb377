/*
 * Adapts ChatModule.provideChatHistoryPagerPresenter to Dagger's Factory interface. The module and
 * two Providers are stored at construction; on each get() both providers are asked for a value,
 * the module builds the pager presenter from them, and the result is checked for null. No instance
 * is cached, so repeated get() calls produce a new presenter each time unless reuse is arranged
 * outside this class.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatHistoryPagerPresenterFactory implements Factory<IChatHistoryPagerPresenter> {
  private final ChatModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Only stores the providers; neither is asked for a value until get() is called.
   */
  public ChatModule_ProvideChatHistoryPagerPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IChatHistoryPagerPresenter get() {
    // Java evaluates arguments left to right, so on each call the chat provider is queried before
    // the knowledge provider, and a failure in the first stops the second from running.
    return provideChatHistoryPagerPresenter(module, chatViewDataProvider.get(), knowledgeViewDataProvider.get());
  }

  public static ChatModule_ProvideChatHistoryPagerPresenterFactory create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new ChatModule_ProvideChatHistoryPagerPresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
  }

  /**
   * Static path usable with already-resolved view data; throws NullPointerException if the module
   * returns null.
   */
  public static IChatHistoryPagerPresenter provideChatHistoryPagerPresenter(ChatModule instance,
      ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatHistoryPagerPresenter(chatViewData, knowledgeViewData));
  }
}
