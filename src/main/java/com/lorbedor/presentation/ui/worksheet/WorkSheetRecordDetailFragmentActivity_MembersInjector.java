/*
 * Fills the mPresenter field of WorkSheetRecordDetailFragmentActivity from a Provider of
 * IWorkSheetDetailActivityPresenter. Each injectMembers call fetches a presenter from the provider
 * and passes it to the static injectMPresenter, which writes the field directly, so the field must
 * be visible within this package. The same static method can assign a presenter obtained some
 * other way.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordDetailFragmentActivity_MembersInjector implements MembersInjector<WorkSheetRecordDetailFragmentActivity> {
  private final Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider;

  public WorkSheetRecordDetailFragmentActivity_MembersInjector(Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordDetailFragmentActivity> create(Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailFragmentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailFragmentActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRecordDetailFragmentActivity instance,
      IWorkSheetDetailActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
