/*
 * Supplies an IPushSettingsPresenter by handing one ChatViewData to
 * MineModule.providePushSettingsPresenter. The module and chat provider are stored once. Each
 * get() resolves the chat data anew and calls the static provide method, which rejects null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvidePushSettingsPresenterFactory implements Factory<IPushSettingsPresenter> {
  private final MineModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  public MineModule_ProvidePushSettingsPresenterFactory(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IPushSettingsPresenter get() {
    // Nothing is cached here, so each call reaches both the provider and the module.
    return providePushSettingsPresenter(module, chatViewDataProvider.get());
  }

  public static MineModule_ProvidePushSettingsPresenterFactory create(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    // Static counterpart of the constructor, taking the same arguments.
    return new MineModule_ProvidePushSettingsPresenterFactory(module, chatViewDataProvider);
  }

  public static IPushSettingsPresenter providePushSettingsPresenter(MineModule instance,
      ChatViewData chatViewData) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsPresenter(chatViewData));
  }
}
