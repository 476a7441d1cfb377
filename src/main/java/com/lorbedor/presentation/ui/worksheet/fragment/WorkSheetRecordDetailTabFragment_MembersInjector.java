/*
 * Supplies WorkSheetRecordDetailTabFragment with its presenter: injectMembers asks the provider
 * for a value on each call and writes it into the fragment's mPresenter field, replacing any
 * earlier one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordDetailTabFragment_MembersInjector implements MembersInjector<WorkSheetRecordDetailTabFragment> {
  private final Provider<IWorkSheetRecordTabPresenter> mPresenterProvider;

  public WorkSheetRecordDetailTabFragment_MembersInjector(Provider<IWorkSheetRecordTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordDetailTabFragment> create(Provider<IWorkSheetRecordTabPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailTabFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set the field without the provider; it
   * writes the argument as given, with no null check.
   */
  public static void injectMPresenter(WorkSheetRecordDetailTabFragment instance, IWorkSheetRecordTabPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
