/*
 * Wraps WorkflowModule.providerIWorkFlowToDoFilterFirstPresenter as a Dagger Factory. It holds
 * both a WorkflowViewData and an APKViewData provider; each get() queries both once and passes the
 * values, with the module, to the static method, which invokes the module and refuses a null
 * presenter.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory implements Factory<IWorkFlowToDoFilterFirstPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> viewDataProvider;

  /**
   * Second input after the workflow provider; keeping this field order in step with the module
   * parameters avoids swapping arguments.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<APKViewData> apkViewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override 
  public IWorkFlowToDoFilterFirstPresenter get() {  
    // Workflow data is resolved before APK data, matching the module method. If either provider
    // fails, no presenter is built, and each successful call returns a new one.
    return providerIWorkFlowToDoFilterFirstPresenter(module, viewDataProvider.get(), apkViewDataProvider.get());  
  }

  public static WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<APKViewData> apkViewDataProvider) {  
    return new WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory(module, viewDataProvider, apkViewDataProvider);
  }

  /**
   * Takes both view-data objects directly; checkNotNullFromProvides throws a NullPointerException
   * if the module returns null.
   */
  public static IWorkFlowToDoFilterFirstPresenter providerIWorkFlowToDoFilterFirstPresenter(WorkflowModule instance, WorkflowViewData workflowViewData, APKViewData apkViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerIWorkFlowToDoFilterFirstPresenter(workflowViewData, apkViewData));
  }
}
