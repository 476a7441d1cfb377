/*
 * Wraps MessageModule.providerMessageWorksheetPresenter as a Factory for the concrete
 * MessageWorksheetPresenter rather than an interface. The module and two providers are fixed at
 * construction. Each get() reads the message data and the chat source, then calls a static helper
 * that invokes the module method and throws on a null result. The factory keeps no presenter, so
 * each get() runs the module method anew.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProviderMessageWorksheetPresenterFactory
        implements Factory<MessageWorksheetPresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  public MessageModule_ProviderMessageWorksheetPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
  }

  /**
   * Both providers are read on every call, message data first, before the static helper is
   * invoked.
   */
  @Override
  public MessageWorksheetPresenter get() {
    return providerMessageWorksheetPresenter(
        module, messageViewDataProvider.get(), chatDataSourceDbProvider.get());
  }

  /**
   * Static equivalent of the constructor. It applies no checks to the module or the providers.
   */
  public static MessageModule_ProviderMessageWorksheetPresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    return new MessageModule_ProviderMessageWorksheetPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException through checkNotNullFromProvides
   * instead of being returned.
   */
  public static MessageWorksheetPresenter providerMessageWorksheetPresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      IChatDataSource chatDataSourceDb) {
    return Preconditions.checkNotNullFromProvides(
        instance.providerMessageWorksheetPresenter(messageViewData, chatDataSourceDb));
  }
}
