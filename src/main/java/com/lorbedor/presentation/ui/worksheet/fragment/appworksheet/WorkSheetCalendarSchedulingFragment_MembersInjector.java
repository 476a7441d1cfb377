/*
 * Supplies the calendar scheduling fragment's presenter through a Provider. create() wraps the
 * provider, and injectMembers() fetches one presenter per call with get(). It passes that
 * presenter to injectMPresenter, which writes it straight into the fragment's package-visible
 * mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCalendarSchedulingFragment_MembersInjector implements MembersInjector<WorkSheetCalendarSchedulingFragment> {
  private final Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider;

  public WorkSheetCalendarSchedulingFragment_MembersInjector(
      Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetCalendarSchedulingFragment> create(
      Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider) {
    return new WorkSheetCalendarSchedulingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetCalendarSchedulingFragment instance) {
    // get() runs again on every injection. Whether two fragments share a presenter therefore
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      WorkSheetCalendarSchedulingFragment instance, IWorkSheetCalendarSchedulingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
