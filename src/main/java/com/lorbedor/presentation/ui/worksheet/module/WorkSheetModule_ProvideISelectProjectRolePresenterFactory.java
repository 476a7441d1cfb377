/*
 * Supplies ISelectProjectRolePresenter instances from WorkSheetModule using worksheet,
 * OrganzieViewData and company view data. get() fetches all three from their providers, then the
 * static helper calls the module and throws on null. Module and providers are set once at
 * construction.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectProjectRolePresenterFactory implements Factory<ISelectProjectRolePresenter> {
    private final WorkSheetModule module;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * Held as a Provider so the value is resolved at each get(), not when the factory is built.
     */
    private final Provider<OrganzieViewData> organzieViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    public WorkSheetModule_ProvideISelectProjectRolePresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<OrganzieViewData> organzieViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;   
        this.organzieViewDataProvider = organzieViewDataProvider;   
        this.companyViewDataProvider = companyViewDataProvider;  
    }

    @Override
    public ISelectProjectRolePresenter get() {  
        // Providers are queried in the order worksheet, organzie, company, matching the module
        // method's parameters. A failure in an earlier one skips the later lookups.
        return provideISelectProjectRolePresenter(module, worksheetViewDataProvider.get(), organzieViewDataProvider.get(), companyViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideISelectProjectRolePresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<OrganzieViewData> organzieViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
        return new WorkSheetModule_ProvideISelectProjectRolePresenterFactory(module, worksheetViewDataProvider, organzieViewDataProvider, companyViewDataProvider); 
    }

    public static ISelectProjectRolePresenter provideISelectProjectRolePresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData, OrganzieViewData organzieViewData, CompanyViewData companyViewData) {
        // A null result from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideISelectProjectRolePresenter(worksheetViewData, organzieViewData, companyViewData));
    }
}
