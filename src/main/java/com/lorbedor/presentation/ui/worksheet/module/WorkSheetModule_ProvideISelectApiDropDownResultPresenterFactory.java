/*
 * Supplies ISelectApiDropDownResultPresenter instances by handing worksheet view data from one
 * provider to WorkSheetModule. The result is checked for null before it is returned.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory implements Factory<ISelectApiDropDownResultPresenter> {
    private final WorkSheetModule module;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * Both arguments are stored unchecked, so a null provider fails only on the first get().
     */
    public WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;  
    }

    @Override
    public ISelectApiDropDownResultPresenter get() {  
        // Every invocation does a fresh provider lookup and a fresh module call.
        return provideISelectApiDropDownResultPresenter(module, worksheetViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        return new WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory(module, worksheetViewDataProvider); 
    }

    public static ISelectApiDropDownResultPresenter provideISelectApiDropDownResultPresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData) {
        // This static form works without a factory instance when the worksheet data is already at
        // hand.
        return Preconditions.checkNotNullFromProvides(instance.provideISelectApiDropDownResultPresenter(worksheetViewData));
    }
}
