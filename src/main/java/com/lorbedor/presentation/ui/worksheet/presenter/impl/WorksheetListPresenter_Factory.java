/*
 * Dagger factory for WorksheetListPresenter that holds one provider for CompanyViewData and one
 * for WorksheetViewData. get() pulls a value from each provider and constructs a new presenter, so
 * no presenter is reused between calls. create wraps the two providers in a factory, and
 * newInstance builds a presenter directly from instances. Argument order in every method must
 * match the presenter constructor: company data first, worksheet data second.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetListPresenter_Factory<T extends IWorksheetListView> implements Factory<WorksheetListPresenter<T>> {
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    public WorksheetListPresenter_Factory(Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {
        this.companyViewDataProvider = companyViewDataProvider;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public WorksheetListPresenter<T> get() {
        // The providers are queried in constructor order. Whether each call receives fresh or
        // shared data objects depends on how they are bound in the Dagger graph.
        return newInstance(companyViewDataProvider.get(), worksheetViewDataProvider.get());
    }

    public static <T extends IWorksheetListView> WorksheetListPresenter_Factory<T> create(
            Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new WorksheetListPresenter_Factory<T>(companyViewDataProvider, worksheetViewDataProvider);
    }

    public static <T extends IWorksheetListView> WorksheetListPresenter<T> newInstance(CompanyViewData companyViewData,
            WorksheetViewData worksheetViewData) {
        return new WorksheetListPresenter<T>(companyViewData, worksheetViewData);
    }
}
