/*
 * Supplies an IOwnPushTestPresenter by giving one ChatViewData to
 * MineModule.provideOwnPushTestPresenter. Construction only stores the module and the chat
 * provider. Each get() resolves the chat data again and calls the static provide method, which
 * fails on a null result.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideOwnPushTestPresenterFactory implements Factory<IOwnPushTestPresenter> {
  private final MineModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  public MineModule_ProvideOwnPushTestPresenterFactory(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IOwnPushTestPresenter get() {
    // No result is kept here, so each call reaches the provider and the module again.
    return provideOwnPushTestPresenter(module, chatViewDataProvider.get());
  }

  public static MineModule_ProvideOwnPushTestPresenterFactory create(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new MineModule_ProvideOwnPushTestPresenterFactory(module, chatViewDataProvider);
  }

  public static IOwnPushTestPresenter provideOwnPushTestPresenter(MineModule instance,
      ChatViewData chatViewData) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOwnPushTestPresenter(chatViewData));
  }
}
