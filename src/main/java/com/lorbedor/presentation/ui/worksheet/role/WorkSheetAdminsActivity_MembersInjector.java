/*
 * Dagger member injector that fills WorkSheetAdminsActivity's mPresenter field with a presenter
 * taken from a Provider of IWorkSheetAdminsPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetAdminsActivity_MembersInjector implements MembersInjector<WorkSheetAdminsActivity> {
    private final Provider<IWorkSheetAdminsPresenter> mPresenterProvider;

    public WorkSheetAdminsActivity_MembersInjector(Provider<IWorkSheetAdminsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkSheetAdminsActivity> create(Provider<IWorkSheetAdminsPresenter> mPresenterProvider) {
        return new WorkSheetAdminsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkSheetAdminsActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Plain field assignment that replaces any presenter already set; mPresenter must be reachable
     * from this package.
     */
    public static void injectMPresenter(WorkSheetAdminsActivity instance, IWorkSheetAdminsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
