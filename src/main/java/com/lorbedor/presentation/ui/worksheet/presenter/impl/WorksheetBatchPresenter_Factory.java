/*
 * Dagger factory that builds a WorksheetBatchPresenter from a provider of WorksheetViewData. get()
 * asks the provider for a value and constructs a new presenter on every call. The static create
 * and newInstance helpers build the factory or the presenter directly.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetBatchPresenter_Factory<T extends IWorksheetBatchView> implements Factory<WorksheetBatchPresenter<T>> {
    private final Provider<WorksheetViewData> workSheetViewDataProvider;

    public WorksheetBatchPresenter_Factory(Provider<WorksheetViewData> workSheetViewDataProvider) {
        this.workSheetViewDataProvider = workSheetViewDataProvider;
    }

    @Override
    public WorksheetBatchPresenter<T> get() {
        // Each call creates a separate presenter, so its pageIndex paging state is never shared
        // between instances.
        return newInstance(workSheetViewDataProvider.get());
    }

    public static <T extends IWorksheetBatchView> WorksheetBatchPresenter_Factory<T> create(Provider<WorksheetViewData> workSheetViewDataProvider) {
        return new WorksheetBatchPresenter_Factory<T>(workSheetViewDataProvider);
    }

    public static <T extends IWorksheetBatchView> WorksheetBatchPresenter<T> newInstance(WorksheetViewData workSheetViewData) {
        return new WorksheetBatchPresenter<T>(workSheetViewData);
    }
}
