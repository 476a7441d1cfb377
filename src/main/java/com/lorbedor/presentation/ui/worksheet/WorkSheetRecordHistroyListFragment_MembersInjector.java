/*
 * Injects the fragment's presenter: injectMembers asks the provider for an
 * IWorksheetRecordListPresenter and assigns it to the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordHistroyListFragment_MembersInjector implements MembersInjector<WorkSheetRecordHistroyListFragment> {
  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorkSheetRecordHistroyListFragment_MembersInjector(
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordHistroyListFragment> create(
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorkSheetRecordHistroyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordHistroyListFragment instance) {
    // A value is fetched from the provider on every injectMembers call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      WorkSheetRecordHistroyListFragment instance,
      IWorksheetRecordListPresenter mPresenter) {
    // Writes the field directly, so mPresenter on the fragment must not be private.
    instance.mPresenter = mPresenter;
  }
}
