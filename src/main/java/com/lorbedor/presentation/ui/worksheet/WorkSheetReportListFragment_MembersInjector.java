/*
 * Sets the fragment's presenter field from a Dagger Provider when Dagger injects a
 * WorkSheetReportListFragment.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetReportListFragment_MembersInjector implements MembersInjector<WorkSheetReportListFragment> {
  private final Provider<IWorkSheetReportListPresenter> mPresenterProvider;

  public WorkSheetReportListFragment_MembersInjector(Provider<IWorkSheetReportListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetReportListFragment> create(Provider<IWorkSheetReportListPresenter> mPresenterProvider) {
      return new WorkSheetReportListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetReportListFragment instance) {
    // A presenter is fetched from the provider on each call, so whether instances are shared
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetReportListFragment instance, IWorkSheetReportListPresenter mPresenter) {
    // Direct assignment works because mPresenter is package-private and this class is in the same
    // package.
    instance.mPresenter = mPresenter;
  }
}
