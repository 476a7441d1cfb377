/*
 * Supplies IQucikSearchFiledPresenter instances by passing worksheet view data from a single
 * provider to WorkSheetModule on every get(). The module's return value is checked for null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory implements Factory<IQucikSearchFiledPresenter> {
    private final WorkSheetModule module;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    public WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;  
    }

    @Override
    public IQucikSearchFiledPresenter get() {  
        // One provider lookup per call and no caching, so two calls invoke the module twice.
        return provideIQucikSearchFiledPresenter(module, worksheetViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        return new WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory(module, worksheetViewDataProvider); 
    }

    public static IQucikSearchFiledPresenter provideIQucikSearchFiledPresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData) {
        // Throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideIQucikSearchFiledPresenter(worksheetViewData));
    }
}
