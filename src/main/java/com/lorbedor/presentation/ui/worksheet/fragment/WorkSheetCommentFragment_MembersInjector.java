/*
 * Gives a WorkSheetCommentFragment its presenter for Dagger. injectMembers asks the held Provider
 * for an IWorkSheetCommentPresenter and passes it to the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCommentFragment_MembersInjector implements MembersInjector<WorkSheetCommentFragment> {
    private final Provider<IWorkSheetCommentPresenter> mPresenterProvider;

    public WorkSheetCommentFragment_MembersInjector(Provider<IWorkSheetCommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkSheetCommentFragment> create(Provider<IWorkSheetCommentPresenter> mPresenterProvider) {
        return new WorkSheetCommentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkSheetCommentFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(WorkSheetCommentFragment instance, IWorkSheetCommentPresenter mPresenter) {
        // This is a direct write to the fragment's field with no setter, so that field must stay
        // visible to this package.
        instance.mPresenter = mPresenter;
    }
}
