/*
 * Acts as the members injector for WorkSheetStageViewRecordFullScreenActivity. It keeps the
 * presenter provider it was built with, and each injectMembers call takes one presenter from that
 * provider and assigns it to the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetStageViewRecordFullScreenActivity_MembersInjector implements MembersInjector<WorkSheetStageViewRecordFullScreenActivity> {

    private final Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider;

    public WorkSheetStageViewRecordFullScreenActivity_MembersInjector(Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkSheetStageViewRecordFullScreenActivity> create(Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider) {
        return new WorkSheetStageViewRecordFullScreenActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkSheetStageViewRecordFullScreenActivity instance) {
        // Each call asks the provider again, so the provider's binding decides whether repeated
        // injections share one presenter.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance.
     */
    public static void injectMPresenter(WorkSheetStageViewRecordFullScreenActivity instance, IWorkSheetStageViewRecordFullScreenPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
