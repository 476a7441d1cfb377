/*
 * Supplies ISelectCalendarViewColorFiledPresenter instances. Each get() reads worksheet view data
 * from its provider and routes it through WorkSheetModule, refusing a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory implements Factory<ISelectCalendarViewColorFiledPresenter> {
    private final WorkSheetModule module;

    /**
     * Queried once per get(); the factory keeps no value between calls.
     */
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    public WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;  
    }

    @Override
    public ISelectCalendarViewColorFiledPresenter get() {  
        return provideISelectCalendarViewColorFiledPresenter(module, worksheetViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        // Same as calling the constructor directly.
        return new WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory(module, worksheetViewDataProvider); 
    }

    public static ISelectCalendarViewColorFiledPresenter provideISelectCalendarViewColorFiledPresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData) {
        // Wraps the module call so that a null presenter raises NullPointerException instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideISelectCalendarViewColorFiledPresenter(worksheetViewData));
    }
}
