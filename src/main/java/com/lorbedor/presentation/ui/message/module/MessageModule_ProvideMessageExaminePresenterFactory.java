/*
 * Wraps MessageModule.provideMessageExaminePresenter as a Factory for IMessageExaminePresenter. It
 * stores the module and two providers. Each get() reads a MessageViewData and an IChatDataSource
 * from those providers and hands them to the module method through a static helper that refuses a
 * null result. Nothing is cached here, so every get() call runs the module method again.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageExaminePresenterFactory
    implements Factory<IMessageExaminePresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  public MessageModule_ProvideMessageExaminePresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
  }

  /**
   * Reads both providers on every call, left to right with the message data first, then delegates
   * to the static helper.
   */
  @Override
  public IMessageExaminePresenter get() {
    return provideMessageExaminePresenter(
        module, messageViewDataProvider.get(), chatDataSourceDbProvider.get());
  }

  /**
   * Does the same as the constructor and does no validation, so a null provider only fails later,
   * when get() dereferences it.
   */
  public static MessageModule_ProvideMessageExaminePresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    return new MessageModule_ProvideMessageExaminePresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * get() never hands out a null presenter.
   */
  public static IMessageExaminePresenter provideMessageExaminePresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      IChatDataSource chatDataSourceDb) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessageExaminePresenter(messageViewData, chatDataSourceDb));
  }
}
