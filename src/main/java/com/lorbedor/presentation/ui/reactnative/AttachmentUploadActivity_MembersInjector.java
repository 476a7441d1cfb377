/*
 * Dagger members injector that sets AttachmentUploadActivity's mPresenter. injectMembers takes an
 * instance from the stored Provider and passes it to the static injectMPresenter, which can also
 * be called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.reactnative;

import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentUploadActivity_MembersInjector implements MembersInjector<AttachmentUploadActivity> {
    private final Provider<IAttachmentUploadPresenter> mPresenterProvider;

    public AttachmentUploadActivity_MembersInjector(Provider<IAttachmentUploadPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AttachmentUploadActivity> create(Provider<IAttachmentUploadPresenter> mPresenterProvider) {
        return new AttachmentUploadActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AttachmentUploadActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(AttachmentUploadActivity instance, IAttachmentUploadPresenter mPresenter) {
        // This is a plain field write, so mPresenter must be visible from this package rather than
        // private.
        instance.mPresenter = mPresenter;
    }
}
