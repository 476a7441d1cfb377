/*
 * Dagger members injector for MessageTaskActivity's mPresenter field. injectMembers fetches a
 * presenter from the Provider on every call and passes it to the static injectMPresenter. That
 * method writes the field from outside the activity class, which requires the field to be
 * non-private.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageTaskActivity_MembersInjector implements MembersInjector<MessageTaskActivity> {
    private final Provider<IMessageTaskPresenter> mPresenterProvider;

    public MessageTaskActivity_MembersInjector(Provider<IMessageTaskPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageTaskActivity> create(Provider<IMessageTaskPresenter> mPresenterProvider) {
        return new MessageTaskActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageTaskActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MessageTaskActivity instance, IMessageTaskPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
