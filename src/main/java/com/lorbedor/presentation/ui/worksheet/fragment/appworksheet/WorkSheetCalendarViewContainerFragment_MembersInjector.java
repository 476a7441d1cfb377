/*
 * Supplies the calendar view container fragment's presenter through a Provider. create() wraps the
 * provider, and injectMembers() fetches a presenter with get() on each call. It hands that
 * presenter to injectMPresenter, which assigns it directly to the fragment's package-visible
 * mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCalendarViewContainerFragment_MembersInjector implements MembersInjector<WorkSheetCalendarViewContainerFragment> {
  private final Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider;

  public WorkSheetCalendarViewContainerFragment_MembersInjector(
      Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetCalendarViewContainerFragment> create(
      Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {
    return new WorkSheetCalendarViewContainerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetCalendarViewContainerFragment instance) {
    // A new get() happens on every injection, so whether presenters are shared is decided by the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      WorkSheetCalendarViewContainerFragment instance, IWorkSheetCalendarViewContainerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
