/*
 * Dagger members injector for WorkSheetGradeViewRecordListFragment. It stores a Provider of the
 * presenter, and injectMembers takes one instance from it and assigns that instance through the
 * static injectMPresenter, which callers can also use to place a chosen presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetGradeViewRecordListFragment_MembersInjector implements MembersInjector<WorkSheetGradeViewRecordListFragment> {
  /**
   * Queried once per injectMembers call, so whether fragments share a presenter depends on how the
   * binding is scoped.
   */
  private final Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider;

  public WorkSheetGradeViewRecordListFragment_MembersInjector(
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetGradeViewRecordListFragment> create(
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetGradeViewRecordListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetGradeViewRecordListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetGradeViewRecordListFragment instance,
      IWorkSheetGradeViewRecordListPresenter mPresenter) {
    // Direct assignment to the package-visible field overwrites any presenter already set, and a
    // null argument is stored as is.
    instance.mPresenter = mPresenter;
  }
}
