/*
 * Supplies the batch-operation activity with its presenter through Dagger: create wraps a
 * presenter provider, and each injectMembers call asks that provider for a presenter and passes it
 * to injectMPresenter, which assigns the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type Worksheet record batch operation activity members injector.
 */
public final class WorksheetRecordBatchOperationActivity_MembersInjector implements MembersInjector<WorksheetRecordBatchOperationActivity> {
  private final Provider<IWorksheetBatchPresenter> mPresenterProvider;

  public WorksheetRecordBatchOperationActivity_MembersInjector(
      Provider<IWorksheetBatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorksheetRecordBatchOperationActivity> create(
      Provider<IWorksheetBatchPresenter> mPresenterProvider) {
    return new WorksheetRecordBatchOperationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorksheetRecordBatchOperationActivity instance) {
    // get() runs on every injection, so whether activities share one presenter depends on how the
    // provider's binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorksheetRecordBatchOperationActivity instance,
      IWorksheetBatchPresenter mPresenter) {
    // The field is assigned directly from this class, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }

}
