/*
 * Supplies IRowWokFlowListPresenter instances, the widest factory here with four dependencies.
 * Each time get() runs, it draws worksheet, workflow, passport and APK view data from their
 * providers and hands them to the static helper. The helper calls the matching WorkSheetModule
 * method and throws on a null result. Module and providers are fixed at construction and only read
 * afterwards.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIRowWokFlowListPresenterFactory implements Factory<IRowWokFlowListPresenter> {
    private final WorkSheetModule module;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    private final Provider<WorkflowViewData> workflowViewDataProvider;

    private final Provider<PassportViewData> passportViewDataProvider;

    private final Provider<APKViewData> apkViewDataProvider;

    /**
     * The parameter order must line up with create, get, the helper and the module method's
     * signature. Adding a dependency means updating all four together.
     */
    public WorkSheetModule_ProvideIRowWokFlowListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<APKViewData> apkViewDataProvider) {  
        this.module = module;   
        this.worksheetViewDataProvider = worksheetViewDataProvider;   
        this.workflowViewDataProvider = workflowViewDataProvider;   
        this.passportViewDataProvider = passportViewDataProvider;   
        this.apkViewDataProvider = apkViewDataProvider;  
    }

    @Override
    public IRowWokFlowListPresenter get() {  
        // Providers are called left to right, in the same order as the module method's parameters.
        return provideIRowWokFlowListPresenter(module, worksheetViewDataProvider.get(), workflowViewDataProvider.get(), passportViewDataProvider.get(), apkViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideIRowWokFlowListPresenterFactory create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<APKViewData> apkViewDataProvider) {  
        return new WorkSheetModule_ProvideIRowWokFlowListPresenterFactory(module, worksheetViewDataProvider, workflowViewDataProvider, passportViewDataProvider, apkViewDataProvider); 
    }

    public static IRowWokFlowListPresenter provideIRowWokFlowListPresenter(WorkSheetModule instance, WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, PassportViewData passportViewData, APKViewData apkViewData) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideIRowWokFlowListPresenter(worksheetViewData, workflowViewData, passportViewData, apkViewData));
    }
}
