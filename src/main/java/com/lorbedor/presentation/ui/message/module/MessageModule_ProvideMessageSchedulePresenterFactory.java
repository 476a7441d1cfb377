/*
 * Exposes MessageModule.provideMessageSchedulePresenter as a Factory for
 * IMessageSchedulePresenter. It keeps the module and providers for the message data and the chat
 * source. Each get() reads both providers and forwards the values to a static helper. The helper
 * invokes the module method and guards against a null presenter. The factory itself never stores a
 * presenter, so each request calls through to the module.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageSchedulePresenterFactory
    implements Factory<IMessageSchedulePresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  public MessageModule_ProvideMessageSchedulePresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
  }

  /**
   * Evaluates messageViewDataProvider.get() before chatDataSourceDbProvider.get(), following
   * Java's left-to-right argument order, and does so on every call.
   */
  @Override
  public IMessageSchedulePresenter get() {
    return provideMessageSchedulePresenter(
        module, messageViewDataProvider.get(), chatDataSourceDbProvider.get());
  }

  /**
   * Builds a factory exactly as the constructor would, with no null checks on the module or
   * providers.
   */
  public static MessageModule_ProvideMessageSchedulePresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    return new MessageModule_ProvideMessageSchedulePresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module method into a
   * NullPointerException.
   */
  public static IMessageSchedulePresenter provideMessageSchedulePresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      IChatDataSource chatDataSourceDb) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessageSchedulePresenter(messageViewData, chatDataSourceDb));
  }
}
