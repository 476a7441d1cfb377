/*
 * Adapts MessageModule.provideMessageKCPresenter to the Factory interface for IMessageKCPresenter.
 * The factory keeps the module plus providers for message data, the chat source and
 * KnowledgeViewData. Each get() reads all three providers and routes them through a static helper
 * that calls the module method and rejects a null result. The factory holds no presenter between
 * calls, so each get() builds afresh through the module.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageKCPresenterFactory
    implements Factory<IMessageKCPresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  /**
   * The extra dependency that sets the KC presenter apart from the two-argument ones. It is read
   * last in get() to match the module method's last parameter.
   */
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public MessageModule_ProvideMessageKCPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  /**
   * Pulls a fresh value from each of the three providers on every call, in parameter order, before
   * delegating.
   */
  @Override
  public IMessageKCPresenter get() {
    return provideMessageKCPresenter(
        module,
        messageViewDataProvider.get(),
        chatDataSourceDbProvider.get(),
        knowledgeViewDataProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly. The arguments must follow the same order as
   * the constructor's parameters.
   */
  public static MessageModule_ProvideMessageKCPresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new MessageModule_ProvideMessageKCPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider, knowledgeViewDataProvider);
  }

  /**
   * A null return from the module method ends in NullPointerException from
   * checkNotNullFromProvides instead of reaching the caller.
   */
  public static IMessageKCPresenter provideMessageKCPresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      IChatDataSource chatDataSourceDb,
      KnowledgeViewData knowledgeViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessageKCPresenter(messageViewData, chatDataSourceDb, knowledgeViewData));
  }
}
