/*
 * Injects the report detail presenter into WorkSheetReportDetailActivity. injectMembers takes a
 * presenter from the Provider given at construction or through create(), and the static
 * injectMPresenter sets the activity's mPresenter field. Callers that already hold a presenter can
 * also call injectMPresenter directly.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetReportDetailActivity_MembersInjector implements MembersInjector<WorkSheetReportDetailActivity> {
  private final Provider<IWorkSheetReportDetailPresenter> mPresenterProvider;

  public WorkSheetReportDetailActivity_MembersInjector(Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetReportDetailActivity> create(Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    return new WorkSheetReportDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetReportDetailActivity instance) {
    // One get() per injection; the provider's scope decides whether the same instance comes back.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetReportDetailActivity instance,
      IWorkSheetReportDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
