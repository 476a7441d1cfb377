/*
 * Turns MessageModule.provideMessagePostPresenter into a Factory for IMessagePostPresenter. The
 * module and two providers are fixed at construction. Each get() obtains the message data and the
 * chat source from the providers and passes them, with the module, to a static helper. That helper
 * calls the module method and throws if it returns null. No result is kept, so repeated get()
 * calls reach the module method each time.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessagePostPresenterFactory
    implements Factory<IMessagePostPresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  public MessageModule_ProvideMessagePostPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
  }

  /**
   * Both providers are consulted on every call, the message data first, so each presenter is built
   * from whatever those providers return at that moment.
   */
  @Override
  public IMessagePostPresenter get() {
    return provideMessagePostPresenter(
        module, messageViewDataProvider.get(), chatDataSourceDbProvider.get());
  }

  /**
   * Static alternative to the constructor. It performs no checks on its arguments.
   */
  public static MessageModule_ProvideMessagePostPresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    return new MessageModule_ProvideMessagePostPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which raises NullPointerException when the
   * module returns null.
   */
  public static IMessagePostPresenter provideMessagePostPresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      IChatDataSource chatDataSourceDb) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessagePostPresenter(messageViewData, chatDataSourceDb));
  }
}
