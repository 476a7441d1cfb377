/*
 * Binds each workflow and delegation presenter interface to a concrete presenter for Dagger
 * injection. Every method takes the view-data objects its presenter needs as parameters, lets
 * Dagger resolve them from the rest of the graph, and passes them straight into the presenter
 * constructor. Whether two presenters share one view-data instance is decided by how the component
 * binds that type, not here. The Factory classes in this package call these methods by name and
 * reject a null result, so renaming a method or reordering its parameters means changing the
 * matching factory too.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IAddDelegatePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IDelegateListPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoPagerPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.AddDelegatePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.DelegateListPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.NewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.NewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.NewWorkFlowToDoPagerPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.SelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.SelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkflowTodoPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Has no fields, so one module instance can serve every factory; each factory keeps a reference to
 * it and calls its methods on that instance.
 */
@Module
public class WorkflowModule {

    /**
     * Builds the to-do presenter from WorkflowViewData alone. The method name does not match the
     * returned type, and WorkflowModule_ProviderPendingPresenterFactory calls it under this name,
     * so a rename has to be made in both places.
     */
    @PerActivity
    @Provides
    public IWorkflowTodoPresenter providerPendingPresenter(WorkflowViewData workflowViewData) {
        return new WorkflowTodoPresenter<>(workflowViewData);
    }

    /**
     * The only provider here with three inputs, taken in the order workflow, passport, worksheet;
     * its factory draws them from three separate providers in that same order.
     */
    @PerActivity
    @Provides
    public IWorkflowDetailPresenter providerDetailInfoPresenter(WorkflowViewData workflowViewData,
                                                         PassportViewData passportViewData,
                                                         WorksheetViewData worksheetViewData) {
        return new WorkflowDetailPresenter<>(workflowViewData, passportViewData, worksheetViewData);
    }

    /**
     * Builds the to-do list presenter from workflow and passport view data, passed in that order.
     */
    @PerActivity
    @Provides
    public INewWorkFlowToDoLisPresenter providerNewWorkFlowToDoLisPresenter(WorkflowViewData workflowViewData,
                                                                     PassportViewData passportViewData) {
        return new NewWorkFlowToDoLisPresenter<>(workflowViewData,passportViewData);
    }

    /**
     * Needs only APKViewData; this and the filter-first provider are the two methods in the module
     * that take it.
     */
    @PerActivity
    @Provides
    public ISelectWorkFlowFilterAppPresenter providerISelectWorkFlowFilterAppPresenter(APKViewData apkViewData) {
        return new SelectWorkFlowFilterAppPresenter<>(apkViewData);

    }

    /**
     * Builds the to-do activity presenter from WorkflowViewData alone.
     */
    @PerActivity
    @Provides
    public INewWorkFlowToDoActivityPresenter providerINewWorkFlowToDoActivityPresenter(WorkflowViewData workflowViewData) {
        return new NewWorkFlowToDoActivityPresenter<>(workflowViewData);

    }

    /**
     * The one provider that combines workflow and APK view data, passed in that order.
     */
    @PerActivity
    @Provides
    public IWorkFlowToDoFilterFirstPresenter providerIWorkFlowToDoFilterFirstPresenter(WorkflowViewData workflowViewData, APKViewData apkViewData) {
        return new WorkFlowToDoFilterFirstPresenter<>(workflowViewData, apkViewData);

    }

    /**
     * Builds the app-process selection presenter from WorkflowViewData alone.
     */
    @PerActivity
    @Provides
    public ISelectWorkFlowAppProcessPresenter providerISelectWorkFlowAppProcessPresenter(WorkflowViewData workflowViewData) {
        return new SelectWorkFlowAppProcessPresenter<>(workflowViewData);

    }

    /**
     * The first of three providers fed by DelegationViewData, together with the add-delegate and
     * pager providers.
     */
    @PerActivity
    @Provides
    public IDelegateListPresenter providerIDelegateListPresenter(DelegationViewData delegationViewData) {
        return new DelegateListPresenter<>(delegationViewData);

    }

    /**
     * Adds CompanyViewData, which no other provider in this module takes.
     */
    @PerActivity
    @Provides
    public IAddDelegatePresenter providerIAddDelegatePresenter(DelegationViewData delegationViewData, CompanyViewData companyViewData) {
        return new AddDelegatePresenter<>(delegationViewData, companyViewData);

    }

    /**
     * Unlike the other NewWorkFlowToDo providers, which take WorkflowViewData, the pager presenter
     * receives DelegationViewData.
     */
    @PerActivity
    @Provides
    public INewWorkFlowToDoPagerPresenter providerINewWorkFlowToDoPagerPresenter(DelegationViewData delegationViewData) {
        return new NewWorkFlowToDoPagerPresenter<>(delegationViewData);

    }

}
