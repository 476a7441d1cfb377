/*
 * Gives WorkSheetViewGroupListFragment its presenter through Dagger's MembersInjector. Each call
 * to injectMembers fetches an IWorkSheetViewGroupListPresenter from the Provider and writes it
 * into the fragment's mPresenter field. That field must be accessible within this package, and it
 * is filled only when injection runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewGroupListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetViewGroupListFragment_MembersInjector implements MembersInjector<WorkSheetViewGroupListFragment> {
  private final Provider<IWorkSheetViewGroupListPresenter> mPresenterProvider;

  public WorkSheetViewGroupListFragment_MembersInjector(Provider<IWorkSheetViewGroupListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetViewGroupListFragment> create(Provider<IWorkSheetViewGroupListPresenter> mPresenterProvider) {
    return new WorkSheetViewGroupListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetViewGroupListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter instance can be assigned without going through a Provider.
   */
  public static void injectMPresenter(WorkSheetViewGroupListFragment instance,
      IWorkSheetViewGroupListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
