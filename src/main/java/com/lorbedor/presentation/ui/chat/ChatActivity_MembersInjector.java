/*
 * Injects a presenter into a ChatActivity for the Dagger MembersInjector contract. injectMembers
 * asks the provider for an IChatPresenter on each call and assigns it to the activity's mPresenter
 * field through the static injectMPresenter, which can also be called directly with a ready
 * presenter.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<IChatPresenter> mPresenterProvider;

    public ChatActivity_MembersInjector(Provider<IChatPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChatActivity> create(Provider<IChatPresenter> mPresenterProvider) {
        return new ChatActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        // The provider decides whether get returns a new or a shared presenter; this class stores
        // whatever it returns.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(ChatActivity instance, IChatPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
