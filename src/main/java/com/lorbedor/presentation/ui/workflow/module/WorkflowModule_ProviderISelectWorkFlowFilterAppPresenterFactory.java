/*
 * Wraps WorkflowModule.providerISelectWorkFlowFilterAppPresenter as a Dagger Factory. Its single
 * provider supplies APKViewData rather than workflow data; get() resolves it and the static method
 * calls the module, throwing if the presenter is null.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory implements Factory<ISelectWorkFlowFilterAppPresenter> {
  private final WorkflowModule module;

  /**
   * Despite the generic field name, this provider yields APKViewData, which is the only input the
   * filter-app presenter takes.
   */
  private final Provider<APKViewData> viewDataProvider;

  public WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory(WorkflowModule module, Provider<APKViewData> viewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override 
  public ISelectWorkFlowFilterAppPresenter get() {  
    // Resolves the APK view data and builds a new presenter on every call.
    return providerISelectWorkFlowFilterAppPresenter(module, viewDataProvider.get());  
  }

  public static WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory create(WorkflowModule module, Provider<APKViewData> viewDataProvider) {  
    return new WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory(module, viewDataProvider);
  }

  /**
   * Builds the presenter from an APKViewData already in hand; a null module result raises a
   * NullPointerException.
   */
  public static ISelectWorkFlowFilterAppPresenter providerISelectWorkFlowFilterAppPresenter(WorkflowModule instance, APKViewData apkViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerISelectWorkFlowFilterAppPresenter(apkViewData));
  }
}
