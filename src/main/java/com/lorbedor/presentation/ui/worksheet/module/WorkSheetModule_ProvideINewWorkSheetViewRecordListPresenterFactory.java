/*
 * Supplies INewWorkSheetViewRecordListPresenter instances by delegating to WorkSheetModule. The
 * constructor or create stores the module and three providers. Each get() asks those providers for
 * worksheet, workflow and company view data and passes them to the static helper, which calls the
 * module method and rejects a null result. The factory caches nothing, so every get() call reaches
 * the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory implements Factory<INewWorkSheetViewRecordListPresenter> {
    /**
     * Module whose provide method builds the presenter; it is set once at construction and only
     * read afterwards.
     */
    private final WorkSheetModule module;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    private final Provider<WorkflowViewData> workflowViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    public WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;   
        this.workflowViewDataProvider = workflowViewDataProvider;   
        this.companyViewDataProvider = companyViewDataProvider;  
    }

    @Override
    public INewWorkSheetViewRecordListPresenter get() {  
        // The providers are queried on every call in argument order: worksheet, then workflow,
        // then company. Any cost or side effect of those providers therefore repeats with each
        // presenter request.
        return provideINewWorkSheetViewRecordListPresenter(module, worksheetViewDataProvider.get(), workflowViewDataProvider.get(), companyViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
        return new WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(module, worksheetViewDataProvider, workflowViewDataProvider, companyViewDataProvider); 
    }

    public static INewWorkSheetViewRecordListPresenter provideINewWorkSheetViewRecordListPresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideINewWorkSheetViewRecordListPresenter(worksheetViewData, workflowViewData, companyViewData));
    }
}
