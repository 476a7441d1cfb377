/*
 * Dagger members injector that fills MessageSystemActivity's mPresenter. Each injectMembers call
 * takes a fresh value from the Provider and passes it to the static injectMPresenter. That method
 * assigns the field directly from this class, so the field cannot be private.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSystemActivity_MembersInjector implements MembersInjector<MessageSystemActivity> {
    private final Provider<IMessageSystemPresenter> mPresenterProvider;

    public MessageSystemActivity_MembersInjector(Provider<IMessageSystemPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageSystemActivity> create(Provider<IMessageSystemPresenter> mPresenterProvider) {
        return new MessageSystemActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageSystemActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MessageSystemActivity instance, IMessageSystemPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
