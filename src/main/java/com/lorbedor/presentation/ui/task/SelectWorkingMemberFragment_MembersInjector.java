/*
 * Supplies SelectWorkingMemberFragment.mPresenter from a Provider of
 * ISelectWorkingMemberPresenter. Each injectMembers call takes an instance from the provider and
 * passes it to the static injectMPresenter, which assigns the field directly and can also be
 * called on its own; create() wraps a Provider in a new injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkingMemberFragment_MembersInjector implements MembersInjector<SelectWorkingMemberFragment> {
    private final Provider<ISelectWorkingMemberPresenter> mPresenterProvider;

    public SelectWorkingMemberFragment_MembersInjector(Provider<ISelectWorkingMemberPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectWorkingMemberFragment instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static MembersInjector<SelectWorkingMemberFragment> create(Provider<ISelectWorkingMemberPresenter> mPresenterProvider) {
        return new SelectWorkingMemberFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(SelectWorkingMemberFragment instance, ISelectWorkingMemberPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
