/*
 * Sets the mPresenter field of a WorkflowProgressV2Fragment from a Dagger Provider of
 * IWorkflowDetailPresenter. Each injectMembers call takes one presenter from the provider and
 * hands it to the static injectMPresenter. Other code can call that plain field assignment
 * directly with a presenter it already holds.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowProgressV2Fragment_MembersInjector implements MembersInjector<WorkflowProgressV2Fragment> {
  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowProgressV2Fragment_MembersInjector(
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkflowProgressV2Fragment> create(
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    return new WorkflowProgressV2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkflowProgressV2Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkflowProgressV2Fragment instance,
      IWorkflowDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
