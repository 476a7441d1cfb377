/*
 * Supplies an INotificationManager to the dependency graph by pulling a Context, an IResUtil, an
 * ISocketManager and an IChatDataSource from their providers and handing them to
 * UtilModule.provideNotificationManager. The providers are held unresolved, so nothing is built
 * until get() runs, and each get() call asks the module again. The static proxy lets code that
 * already holds the four dependencies reach the same module method with the same null check.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.socket.ISocketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideNotificationManagerFactory implements Factory<INotificationManager> {
  /**
   * Module instance whose provideNotificationManager method does the real construction; every
   * get() calls through this same object.
   */
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<ISocketManager> socketManagerProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  public UtilModule_ProvideNotificationManagerFactory(UtilModule module, Provider<Context> contextProvider, Provider<IResUtil> resUtilProvider, Provider<ISocketManager> socketManagerProvider, Provider<IChatDataSource> chatDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resUtilProvider = resUtilProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public INotificationManager get() {
    // Arguments resolve left to right, so the context provider runs first and the chat data source
    // provider last; a provider that throws stops the call before the module method is reached.
    return provideNotificationManager(module, contextProvider.get(), resUtilProvider.get(), socketManagerProvider.get(), chatDataSourceProvider.get());
  }

  public static UtilModule_ProvideNotificationManagerFactory create(UtilModule module, Provider<Context> contextProvider, Provider<IResUtil> resUtilProvider, Provider<ISocketManager> socketManagerProvider, Provider<IChatDataSource> chatDataSourceProvider) {
    return new UtilModule_ProvideNotificationManagerFactory(module, contextProvider, resUtilProvider, socketManagerProvider, chatDataSourceProvider);
  }

  /** Proxies {@link UtilModule#provideNotificationManager(Context, IResUtil, ISocketManager, IChatDataSource)} */
  public static INotificationManager provideNotificationManager(UtilModule instance, Context context, IResUtil iResUtil, ISocketManager iSocketManager, IChatDataSource iChatDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null manager from here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context, iResUtil, iSocketManager, iChatDataSource));
  }
}
