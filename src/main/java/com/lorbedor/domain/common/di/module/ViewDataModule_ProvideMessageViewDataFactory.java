/*
 * Supplies MessageViewData: get() resolves one IMessageRepository from its provider and passes it,
 * with the stored ViewDataModule, to provideMessageViewData, which calls the module and turns a
 * null result into a NullPointerException.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.domain.viewdata.message.MessageViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideMessageViewDataFactory implements Factory<MessageViewData> {
  private final ViewDataModule module;

  private final Provider<IMessageRepository> messageRepositoryProvider;

  public ViewDataModule_ProvideMessageViewDataFactory(ViewDataModule module,
      Provider<IMessageRepository> messageRepositoryProvider) {
    this.module = module;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageViewData get() {
    // A fresh repository lookup and module call happen on every get(); this class keeps no
    // instance of its own.
    return provideMessageViewData(module, messageRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideMessageViewDataFactory create(ViewDataModule module,
      Provider<IMessageRepository> messageRepositoryProvider) {
    // Equivalent to the constructor; it only stores the two references.
    return new ViewDataModule_ProvideMessageViewDataFactory(module, messageRepositoryProvider);
  }

  public static MessageViewData provideMessageViewData(ViewDataModule module,
      IMessageRepository messageRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideMessageViewData(messageRepository));
  }
}
