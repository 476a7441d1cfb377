/*
 * Supplies WorkSheetRecordFileFragment with its file presenter: injectMembers asks the provider on
 * each call and writes the result into mPresenter, replacing any earlier value.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordFileFragment_MembersInjector implements MembersInjector<WorkSheetRecordFileFragment> {
  private final Provider<IWorkSheetRecordFilePresenter> mPresenterProvider;

  public WorkSheetRecordFileFragment_MembersInjector(Provider<IWorkSheetRecordFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordFileFragment> create(Provider<IWorkSheetRecordFilePresenter> mPresenterProvider) {
    return new WorkSheetRecordFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordFileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Sets the same field without the provider. The fragment's initInjector calls
   * mPresenter.setSourceId right after injection, so the field has to be set by then.
   */
  public static void injectMPresenter(WorkSheetRecordFileFragment instance, IWorkSheetRecordFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
