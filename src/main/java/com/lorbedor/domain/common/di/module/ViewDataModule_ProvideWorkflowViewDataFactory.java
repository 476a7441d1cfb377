/*
 * Supplies WorkflowViewData: get() resolves an IWorkflowRepository from the stored provider and
 * passes it to provideWorkflowViewData, which calls ViewDataModule.provideWorkflowViewData and
 * throws NullPointerException if that returns null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideWorkflowViewDataFactory implements Factory<WorkflowViewData> {
  private final ViewDataModule module;

  private final Provider<IWorkflowRepository> workflowRepositoryProvider;

  public ViewDataModule_ProvideWorkflowViewDataFactory(ViewDataModule module,
      Provider<IWorkflowRepository> workflowRepositoryProvider) {
    this.module = module;
    this.workflowRepositoryProvider = workflowRepositoryProvider;
  }

  @Override
  public WorkflowViewData get() {
    // No caching: every get() triggers a new provider lookup and a new module call.
    return provideWorkflowViewData(module, workflowRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideWorkflowViewDataFactory create(ViewDataModule module,
      Provider<IWorkflowRepository> workflowRepositoryProvider) {
    // create only wraps the constructor; neither resolves the repository.
    return new ViewDataModule_ProvideWorkflowViewDataFactory(module, workflowRepositoryProvider);
  }

  public static WorkflowViewData provideWorkflowViewData(ViewDataModule module,
      IWorkflowRepository workflowRepository) {
    // Callers that already hold a repository can use this directly, with the same null check.
    return Preconditions.checkNotNullFromProvides(module.provideWorkflowViewData(workflowRepository));
  }
}
