/*
 * Supplies WorkFlowToDoFilterFirstFragment with its presenter: injectMembers asks the Provider for
 * an IWorkFlowToDoFilterFirstPresenter on each call and writes it into the fragment's mPresenter
 * field.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFlowToDoFilterFirstFragment_MembersInjector implements MembersInjector<WorkFlowToDoFilterFirstFragment> {
  private final Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider;

  public WorkFlowToDoFilterFirstFragment_MembersInjector(Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkFlowToDoFilterFirstFragment> create(Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider) {
    return new WorkFlowToDoFilterFirstFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkFlowToDoFilterFirstFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be assigned directly without a Provider; it overwrites any value
   * already in the field.
   */
  public static void injectMPresenter(WorkFlowToDoFilterFirstFragment instance, IWorkFlowToDoFilterFirstPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
