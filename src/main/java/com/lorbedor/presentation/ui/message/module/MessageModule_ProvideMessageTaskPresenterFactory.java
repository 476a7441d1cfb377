/*
 * Adapts MessageModule.provideMessageTaskPresenter to a Factory for IMessageTaskPresenter. The
 * factory keeps the module and two providers. Each get() fetches the message data and the chat
 * source and hands them to a static helper. That helper calls the module method and rejects a null
 * result. No presenter is held between calls, so the module method runs on every request.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageTaskPresenterFactory
    implements Factory<IMessageTaskPresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  public MessageModule_ProvideMessageTaskPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
  }

  /**
   * Takes fresh values from both providers on each call, message data first, then delegates to the
   * static helper.
   */
  @Override
  public IMessageTaskPresenter get() {
    return provideMessageTaskPresenter(
        module, messageViewDataProvider.get(), chatDataSourceDbProvider.get());
  }

  /**
   * Static factory method that mirrors the constructor. It does not validate its arguments.
   */
  public static MessageModule_ProvideMessageTaskPresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    return new MessageModule_ProvideMessageTaskPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, which throws NullPointerException
   * on null.
   */
  public static IMessageTaskPresenter provideMessageTaskPresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      IChatDataSource chatDataSourceDb) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessageTaskPresenter(messageViewData, chatDataSourceDb));
  }
}
