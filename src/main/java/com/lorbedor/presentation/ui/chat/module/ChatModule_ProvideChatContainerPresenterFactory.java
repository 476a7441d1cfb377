/*
 * Adapts ChatModule.provideChatContainerPresenter to Dagger's Factory interface. With no
 * dependencies it keeps only the module, and each get() returns whatever that module method
 * builds, with no caching here.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.presentation.ui.chat.presenter.IChatContainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatContainerPresenterFactory implements Factory<IChatContainerPresenter> {
  private final ChatModule module;

  public ChatModule_ProvideChatContainerPresenterFactory(ChatModule module) {
    this.module = module;
  }

  /**
   * Routes through the static helper so the null check is applied on both the instance and the
   * static path.
   */
  @Override
  public IChatContainerPresenter get() {
    return provideChatContainerPresenter(module);
  }

  public static ChatModule_ProvideChatContainerPresenterFactory create(ChatModule module) {
    return new ChatModule_ProvideChatContainerPresenterFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null presenter.
   */
  public static IChatContainerPresenter provideChatContainerPresenter(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatContainerPresenter());
  }
}
