/*
 * Supplies IOpinionBottomDialogPresenter instances, a type from the workflow presenter package,
 * through WorkSheetModule. Each get() obtains passport, delegation and workflow view data from
 * three providers and passes them to the static helper. The helper calls the module and rejects a
 * null presenter. The factory holds no state beyond the module and providers set at construction.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IOpinionBottomDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIOpinionBottomDialogPresenterFactory implements Factory<IOpinionBottomDialogPresenter> {
    private final WorkSheetModule module;

    /**
     * Providers are held instead of values, so each get() resolves its dependencies at that moment
     * rather than when the factory is built.
     */
    private final Provider<PassportViewData> passportViewDataProvider;

    private final Provider<DelegationViewData> delegationViewDataProvider;

    private final Provider<WorkflowViewData> workflowViewDataProvider;

    public WorkSheetModule_ProvideIOpinionBottomDialogPresenterFactory(WorkSheetModule module, Provider<PassportViewData> passportViewDataProvider, Provider<DelegationViewData> delegationViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {  
        this.module = module;   
        this.passportViewDataProvider = passportViewDataProvider;   
        this.delegationViewDataProvider = delegationViewDataProvider;   
        this.workflowViewDataProvider = workflowViewDataProvider;  
    }

    @Override
    public IOpinionBottomDialogPresenter get() {  
        // All three provider calls happen before the module is touched. An exception from any of
        // them aborts the call before a presenter is built.
        return provideIOpinionBottomDialogPresenter(module, passportViewDataProvider.get(), delegationViewDataProvider.get(), workflowViewDataProvider.get());  
    }

    public static WorkSheetModule_ProvideIOpinionBottomDialogPresenterFactory create(WorkSheetModule module, Provider<PassportViewData> passportViewDataProvider, Provider<DelegationViewData> delegationViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {  
        return new WorkSheetModule_ProvideIOpinionBottomDialogPresenterFactory(module, passportViewDataProvider, delegationViewDataProvider, workflowViewDataProvider); 
    }

    public static IOpinionBottomDialogPresenter provideIOpinionBottomDialogPresenter(WorkSheetModule instance, PassportViewData passportViewData, DelegationViewData delegationViewData, WorkflowViewData workflowViewData) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideIOpinionBottomDialogPresenter(passportViewData, delegationViewData, workflowViewData));
    }
}
