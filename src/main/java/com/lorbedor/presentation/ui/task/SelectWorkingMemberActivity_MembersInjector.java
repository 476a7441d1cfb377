/*
 * Assigns an ISelectWorkingMemberActivityPresenter to SelectWorkingMemberActivity.mPresenter. The
 * injector keeps a Provider, takes one instance from it each time injectMembers runs, and writes
 * that instance through the static injectMPresenter. Callers can also use injectMPresenter
 * directly with a presenter they already have; create() wraps a Provider in a new injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkingMemberActivity_MembersInjector implements MembersInjector<SelectWorkingMemberActivity> {
    private final Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider;

    public SelectWorkingMemberActivity_MembersInjector(Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectWorkingMemberActivity instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static MembersInjector<SelectWorkingMemberActivity> create(Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider) {
        return new SelectWorkingMemberActivity_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(SelectWorkingMemberActivity instance, ISelectWorkingMemberActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
