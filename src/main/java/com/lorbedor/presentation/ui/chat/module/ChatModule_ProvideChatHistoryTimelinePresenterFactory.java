/*
 * Adapts ChatModule.provideChatHistoryTimelinePresenter to Dagger's Factory interface. It stores
 * the module and Providers for ChatViewData and KnowledgeViewData; each get() pulls a value from
 * both, in that order, passes them to the module, and null-checks the result. No presenter is
 * cached by this class.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatHistoryTimelinePresenterFactory implements Factory<IChatHistoryTimelinePresenter> {
  private final ChatModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Keeps the providers for later; the view data is not resolved until get() runs.
   */
  public ChatModule_ProvideChatHistoryTimelinePresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IChatHistoryTimelinePresenter get() {
    // Delegates to the static helper so the instance and static paths share one null check.
    return provideChatHistoryTimelinePresenter(module, chatViewDataProvider.get(), knowledgeViewDataProvider.get());
  }

  public static ChatModule_ProvideChatHistoryTimelinePresenterFactory create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new ChatModule_ProvideChatHistoryTimelinePresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
  }

  /**
   * Accepts resolved view data directly, for use without a factory; throws NullPointerException if
   * the module returns null.
   */
  public static IChatHistoryTimelinePresenter provideChatHistoryTimelinePresenter(ChatModule instance,
      ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatHistoryTimelinePresenter(chatViewData, knowledgeViewData));
  }
}
