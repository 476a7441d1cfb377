/*
 * Hands the fragment its presenter: injectMembers asks the Provider for an
 * IWorkSheetCalendarViewPresenter and assigns it straight to the fragment's mPresenter field
 * through injectMPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCalendarMonthViewFragment_MembersInjector
    implements MembersInjector<WorkSheetCalendarMonthViewFragment> {
  private final Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider;

  public WorkSheetCalendarMonthViewFragment_MembersInjector(
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarMonthViewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<WorkSheetCalendarMonthViewFragment> create(
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    return new WorkSheetCalendarMonthViewFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(
      WorkSheetCalendarMonthViewFragment instance,
      IWorkSheetCalendarViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
