/*
 * Assigns the mPresenter field of WorkSheetRecordHistoryListActivity from a Provider of
 * IWorksheetRecordListPresenter. injectMembers calls the provider's get each time it runs and
 * delegates to the static injectMPresenter, which sets the field directly, so the field cannot be
 * private. Whether two injections receive the same presenter is decided by the provider given to
 * create or the constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordHistoryListActivity_MembersInjector implements MembersInjector<WorkSheetRecordHistoryListActivity> {
  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorkSheetRecordHistoryListActivity_MembersInjector(Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordHistoryListActivity> create(Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorkSheetRecordHistoryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordHistoryListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRecordHistoryListActivity instance,
      IWorksheetRecordListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
