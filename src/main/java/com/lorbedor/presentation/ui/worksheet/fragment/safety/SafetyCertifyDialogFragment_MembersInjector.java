/*
 * Dagger members injector that assigns an ISafetyCertifyDialogPresenter to a
 * SafetyCertifyDialogFragment's mPresenter field. injectMembers asks the provider for an instance
 * on every call, and the static injectMPresenter lets a caller set a presenter it already holds.
 * mPresenter must stay non-private for the direct assignment to compile.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import com.lorbedor.presentation.ui.worksheet.presenter.ISafetyCertifyDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyCertifyDialogFragment_MembersInjector implements MembersInjector<SafetyCertifyDialogFragment> {
    private final Provider<ISafetyCertifyDialogPresenter> mPresenterProvider;

    public SafetyCertifyDialogFragment_MembersInjector(Provider<ISafetyCertifyDialogPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<SafetyCertifyDialogFragment> create(Provider<ISafetyCertifyDialogPresenter> provider) {
        return new SafetyCertifyDialogFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SafetyCertifyDialogFragment instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(SafetyCertifyDialogFragment instance, ISafetyCertifyDialogPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
