/*
 * Supplies ISelectExternalPortalUserPresenter instances, a type from the addressbook package.
 * WorkSheetModule builds each one from worksheet view data obtained on every get().
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory implements Factory<ISelectExternalPortalUserPresenter> {
    private final WorkSheetModule module;

    /**
     * The only dependency of this factory, read lazily at each get().
     */
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    public WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;  
    }

    @Override
    public ISelectExternalPortalUserPresenter get() {  
        // Nothing is cached here, so every call reaches the module again.
        return provideISelectExternalPortalUserPresenter(module, worksheetViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {  
        return new WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory(module, worksheetViewDataProvider); 
    }

    public static ISelectExternalPortalUserPresenter provideISelectExternalPortalUserPresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData) {
        // A null from the module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideISelectExternalPortalUserPresenter(worksheetViewData));
    }
}
