/*
 * Adapts ChatModule.provideChatHistorySearchPresenter to Dagger's Factory interface. It holds the
 * module plus Providers for ChatViewData and KnowledgeViewData, pulls one value from each on every
 * get(), and hands them to the module in that order. The returned presenter is null-checked and
 * never cached here.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatHistorySearchPresenterFactory implements Factory<IChatHistorySearchPresenter> {
  private final ChatModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Construction has no side effects: the providers are kept but not invoked.
   */
  public ChatModule_ProvideChatHistorySearchPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IChatHistorySearchPresenter get() {
    // Each call asks both providers afresh, so whether the same view-data objects come back
    // depends on how those providers are scoped.
    return provideChatHistorySearchPresenter(module, chatViewDataProvider.get(), knowledgeViewDataProvider.get());
  }

  public static ChatModule_ProvideChatHistorySearchPresenterFactory create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new ChatModule_ProvideChatHistorySearchPresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
  }

  /**
   * Null-checks the module's result so a missing search presenter fails here rather than where it
   * is used.
   */
  public static IChatHistorySearchPresenter provideChatHistorySearchPresenter(ChatModule instance,
      ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatHistorySearchPresenter(chatViewData, knowledgeViewData));
  }
}
