/*
 * Sets the mPresenter field of a WorkflowProgressFragment from a Dagger Provider of
 * IWorkflowDetailPresenter. injectMembers asks the provider for a presenter on every call and
 * passes it to the static injectMPresenter. That static method writes the field directly and can
 * also be called alone with a presenter that already exists.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowProgressFragment_MembersInjector implements MembersInjector<WorkflowProgressFragment> {
  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowProgressFragment_MembersInjector(
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkflowProgressFragment> create(
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    return new WorkflowProgressFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkflowProgressFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkflowProgressFragment instance,
      IWorkflowDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
