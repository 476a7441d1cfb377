package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on the fragment from the provider; a new get() happens on every injectMembers
 * call.
 */
public final class WorkSheetCalendarDayViewFragment_MembersInjector
    implements MembersInjector<WorkSheetCalendarDayViewFragment> {
  private final Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider;

  public WorkSheetCalendarDayViewFragment_MembersInjector(
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarDayViewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<WorkSheetCalendarDayViewFragment> create(
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    return new WorkSheetCalendarDayViewFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Static so that callers can inject a presenter directly without a provider.
   */
  public static void injectMPresenter(
      WorkSheetCalendarDayViewFragment instance,
      IWorkSheetCalendarViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
