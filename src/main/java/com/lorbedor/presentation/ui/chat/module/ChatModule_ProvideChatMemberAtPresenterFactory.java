/*
 * Adapts ChatModule.provideChatMemberAtPresenter to Dagger's Factory interface. Its single
 * dependency, GroupViewData, is drawn from a Provider on each get() and handed to the module, and
 * the returned presenter is null-checked. No instance is kept between calls.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatMemberAtPresenterFactory implements Factory<IChatMemberAtPresenter> {
  private final ChatModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  /**
   * Only the group provider is kept; this binding needs no ChatViewData.
   */
  public ChatModule_ProvideChatMemberAtPresenterFactory(ChatModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IChatMemberAtPresenter get() {
    // A fresh provider lookup per call, so the GroupViewData passed in reflects that provider's
    // own scoping.
    return provideChatMemberAtPresenter(module, groupViewDataProvider.get());
  }

  public static ChatModule_ProvideChatMemberAtPresenterFactory create(ChatModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    return new ChatModule_ProvideChatMemberAtPresenterFactory(module, groupViewDataProvider);
  }

  /**
   * Usable without a factory instance; a null from the module raises NullPointerException.
   */
  public static IChatMemberAtPresenter provideChatMemberAtPresenter(ChatModule instance,
      GroupViewData groupViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatMemberAtPresenter(groupViewData));
  }
}
