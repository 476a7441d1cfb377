/*
 * Sets a SelectAreaFragment's mPresenter from a Provider of ISelectAreaPresenter. injectMembers
 * takes an instance from the provider on each call and hands it to the static injectMPresenter,
 * which writes the field directly; create() wraps a Provider in a new injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAreaFragment_MembersInjector implements MembersInjector<SelectAreaFragment> {
    private final Provider<ISelectAreaPresenter> mPresenterProvider;

    public SelectAreaFragment_MembersInjector(Provider<ISelectAreaPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectAreaFragment instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static MembersInjector<SelectAreaFragment> create(Provider<ISelectAreaPresenter> mPresenterProvider) {
        return new SelectAreaFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(SelectAreaFragment instance, ISelectAreaPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
