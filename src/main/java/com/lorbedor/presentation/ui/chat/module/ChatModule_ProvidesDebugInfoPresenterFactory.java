/*
 * Adapts ChatModule.providesDebugInfoPresenter to Dagger's Factory interface. The module and a
 * Provider for ChatViewData are stored; each get() draws one ChatViewData, passes it to the module
 * and null-checks the returned presenter. Instances are not cached here, so each call yields
 * whatever the module constructs.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesDebugInfoPresenterFactory implements Factory<IDebugInfoPresenter> {
  private final ChatModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  /**
   * Nothing is resolved at construction; ChatViewData is fetched only inside get().
   */
  public ChatModule_ProvidesDebugInfoPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IDebugInfoPresenter get() {
    // Calls the module method by its "provides" name, which differs from the other bindings, so a
    // rename in ChatModule must change this line too.
    return providesDebugInfoPresenter(module, chatViewDataProvider.get());
  }

  public static ChatModule_ProvidesDebugInfoPresenterFactory create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvidesDebugInfoPresenterFactory(module, chatViewDataProvider);
  }

  /**
   * Static path for callers with resolved view data; rejects a null presenter with
   * NullPointerException.
   */
  public static IDebugInfoPresenter providesDebugInfoPresenter(ChatModule instance,
      ChatViewData chatViewData) {
    return Preconditions.checkNotNullFromProvides(instance.providesDebugInfoPresenter(chatViewData));
  }
}
