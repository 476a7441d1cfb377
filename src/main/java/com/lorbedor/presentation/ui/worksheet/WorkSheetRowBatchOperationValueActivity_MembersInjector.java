/*
 * Gives WorkSheetRowBatchOperationValueActivity its presenter through Dagger members injection.
 * create() wraps a Provider, and each injectMembers call asks that Provider for a presenter and
 * assigns it to the activity through injectMPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowBatchOperationValueActivity_MembersInjector implements MembersInjector<WorkSheetRowBatchOperationValueActivity> {
  private final Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider;

  public WorkSheetRowBatchOperationValueActivity_MembersInjector(
      Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRowBatchOperationValueActivity> create(
      Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider) {
    return new WorkSheetRowBatchOperationValueActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRowBatchOperationValueActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without any Provider; it writes the field directly, which
   * requires mPresenter to be reachable from this package.
   */
  public static void injectMPresenter(WorkSheetRowBatchOperationValueActivity instance,
      IWorkSheetRowBatchOperationValuePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
