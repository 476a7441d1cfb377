/*
 * Wraps MessageModule.provideMessageSystemPresenter as a Factory for IMessageSystemPresenter. It
 * stores the module and three providers: message data, the chat source and APKViewData. Each get()
 * draws one value from each provider and passes them to a static helper. The helper calls the
 * module method and throws if it returns null. The factory caches nothing, so every get() reaches
 * the module method again.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageSystemPresenterFactory
    implements Factory<IMessageSystemPresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  /**
   * The extra provider that the system presenter needs beyond the shared message data and chat
   * source. It feeds the module method's last parameter.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public MessageModule_ProvideMessageSystemPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  /**
   * Reads the three providers in parameter order on every call: message data, then the chat
   * source, then APK data.
   */
  @Override
  public IMessageSystemPresenter get() {
    return provideMessageSystemPresenter(
        module,
        messageViewDataProvider.get(),
        chatDataSourceDbProvider.get(),
        apkViewDataProvider.get());
  }

  /**
   * Same result as the constructor. The providers must be passed in the order the module method
   * declares its parameters.
   */
  public static MessageModule_ProvideMessageSystemPresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<APKViewData> apkViewDataProvider) {
    return new MessageModule_ProvideMessageSystemPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider, apkViewDataProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method yields null, so
   * callers of get() never receive null.
   */
  public static IMessageSystemPresenter provideMessageSystemPresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      IChatDataSource chatDataSourceDb,
      APKViewData apkViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessageSystemPresenter(messageViewData, chatDataSourceDb, apkViewData));
  }
}
