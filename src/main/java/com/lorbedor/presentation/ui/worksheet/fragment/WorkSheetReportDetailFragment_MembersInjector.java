/*
 * Sets the presenter field of a WorkSheetReportDetailFragment from a Provider. create or the
 * constructor stores the provider. Each injectMembers call then asks it for one presenter and
 * hands that to injectMPresenter, which writes the field directly.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetReportDetailFragment_MembersInjector implements MembersInjector<WorkSheetReportDetailFragment> {
  private final Provider<IWorkSheetReportDetailPresenter> mPresenterProvider;

  public WorkSheetReportDetailFragment_MembersInjector(
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetReportDetailFragment> create(
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    return new WorkSheetReportDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetReportDetailFragment instance) {
    // A fresh get() runs on every injection, so whether fragments share one presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetReportDetailFragment instance,
      IWorkSheetReportDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
