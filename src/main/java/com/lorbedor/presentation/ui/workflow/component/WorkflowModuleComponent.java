/*
 * Declares the Dagger component that supplies dependencies to the workflow screens, dialogs and
 * fragments. Dagger generates an implementation whose builder takes an ApplicationComponent
 * instance plus the WorkflowModule and ViewDataModule bindings, and each inject call fills the
 * target's @Inject members from that graph. Bindings scoped with PerActivity are created once per
 * component instance and shared by every object injected through that same instance.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.AddDelegateActivity;
import com.lorbedor.presentation.ui.workflow.DelegateListActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelagtionOriganSelectorFragment;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;
import com.lorbedor.presentation.ui.workflow.widget.SelectBatchBottomDialog;

import dagger.Component;

/**
 * Bindings from ApplicationComponent are reachable here only through the provision methods it
 * exposes; the two modules add the workflow-level bindings.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {WorkflowModule.class, ViewDataModule.class})
public interface WorkflowModuleComponent {

    // Dagger picks the inject overload at compile time, so a subclass passed as its parent type
    // only gets the parent's fields filled.
    void inject(WorkflowDetailActivity target);

    void inject(WorkflowTodoActivity target);

    void inject(SelectWorkFlowAppProcessFragment target);

    void inject(NewWorkFlowToDoFragment target);

    void inject(NewWorkFlowToDoPagerActivity target);

    void inject(NewWorkFlowToDoListFragment target);

    void inject(WorkFlowToDoFilterFirstFragment target);

    void inject(SelectWorkFlowFilterAppFragment target);

    void inject(WorkflowProgressFragment target);

    void inject(AddDelegateActivity target);

    void inject(DelegateListActivity target);

    void inject(SelectBatchBottomDialog target);

    void inject(AddDelagtionOriganSelectorFragment target);

    void inject(AddDelegationOriganSelectorContainerFragment target);

    void inject(WorkflowProgressV2Fragment target);
}
