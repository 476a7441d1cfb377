/*
 * Fills the presenter field of a WorkflowTodoActivity. create wraps a presenter provider, and
 * injectMembers asks that provider for an instance and hands it to injectMPresenter, which writes
 * it straight into the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowTodoActivity_MembersInjector implements MembersInjector<WorkflowTodoActivity> {
  private final Provider<IWorkflowTodoPresenter> mPresenterProvider;

  public WorkflowTodoActivity_MembersInjector(Provider<IWorkflowTodoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkflowTodoActivity> create(
      Provider<IWorkflowTodoPresenter> mPresenterProvider) {
    return new WorkflowTodoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkflowTodoActivity instance) {
    // Calls get() once per injection, so whether two activities share one presenter depends on how
    // the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkflowTodoActivity instance,
      IWorkflowTodoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
