/*
 * Puts a presenter into a WorkSheetGradeViewRecordListFullScreenActivity. injectMembers takes one
 * presenter from the provider and passes it to injectMPresenter, which assigns it to the
 * activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector implements MembersInjector<WorkSheetGradeViewRecordListFullScreenActivity> {
  private final Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider;

  public WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector(Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetGradeViewRecordListFullScreenActivity> create(
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetGradeViewRecordListFullScreenActivity instance) {
    // The provider is asked again on every injection, so its scope decides whether each activity
    // gets its own presenter or a shared one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetGradeViewRecordListFullScreenActivity instance,
      IWorkSheetGradeViewRecordListPresenter mPresenter) {
    // A direct field write, so mPresenter must be visible from this package. Any earlier value is
    // overwritten.
    instance.mPresenter = mPresenter;
  }
}
