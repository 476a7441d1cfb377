/*
 * Gives a WorkSheetFileFragment its IWorkSheetFilePresenter for Dagger. injectMembers fetches one
 * from the held Provider, and the static injectMPresenter writes it straight into the fragment's
 * package-visible field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetFileFragment_MembersInjector implements MembersInjector<WorkSheetFileFragment> {
    private final Provider<IWorkSheetFilePresenter> mPresenterProvider;

    public WorkSheetFileFragment_MembersInjector(Provider<IWorkSheetFilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkSheetFileFragment> create(Provider<IWorkSheetFilePresenter> mPresenterProvider) {
        return new WorkSheetFileFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkSheetFileFragment instance) {
        // The provider's scope decides whether separate fragments receive the same presenter.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(WorkSheetFileFragment instance, IWorkSheetFilePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
