/*
 * Supplies INewWorksheetViewTabActivityPresenter instances from WorkSheetModule using company and
 * action view data. get() pulls one value from each of the two providers, then the static helper
 * calls the module and throws if it yields null. Each get() repeats the whole chain.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory implements Factory<INewWorksheetViewTabActivityPresenter> {
    private final WorkSheetModule module;

    private final Provider<CompanyViewData> companyViewDataProvider;

    private final Provider<ActionViewData> actionViewDataProvider;

    public WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {  
        this.module = module;   
        this.companyViewDataProvider = companyViewDataProvider;   
        this.actionViewDataProvider = actionViewDataProvider;  
    }

    @Override
    public INewWorksheetViewTabActivityPresenter get() {  
        // Company data is fetched before action data, matching the parameter order of the module
        // method.
        return provideINewWorksheetViewTabActivityPresenter(module, companyViewDataProvider.get(), actionViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory create(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {  
        return new WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory(module, companyViewDataProvider, actionViewDataProvider); 
    }

    public static INewWorksheetViewTabActivityPresenter provideINewWorksheetViewTabActivityPresenter(WorkSheetModule instance, CompanyViewData companyViewData, ActionViewData actionViewData) {
        // A null return from the module becomes a NullPointerException here instead of being
        // handed to the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideINewWorksheetViewTabActivityPresenter(companyViewData, actionViewData));
    }
}
