/*
 * Dagger members injector that sets Camera2RecordActivity's mPresenter field from a Provider.
 * create() wraps the provider, and each injectMembers call takes one presenter from get() and
 * passes it to injectMPresenter, which assigns the field directly.
 */
package com.lorbedor.presentation.ui.camera2;

import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Camera2RecordActivity_MembersInjector implements MembersInjector<Camera2RecordActivity> {
    private final Provider<ICamera2RecordPresenter> mPresenterProvider;

    public Camera2RecordActivity_MembersInjector(Provider<ICamera2RecordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<Camera2RecordActivity> create(Provider<ICamera2RecordPresenter> mPresenterProvider) {
        return new Camera2RecordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(Camera2RecordActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(Camera2RecordActivity instance, ICamera2RecordPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
