/*
 * Supplies WorkSheetBtnListActivity with its presenter for Dagger. The Provider given at
 * construction is kept, asked for a presenter on each injectMembers call, and the result is
 * assigned to the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetBtnListActivity_MembersInjector implements MembersInjector<WorkSheetBtnListActivity> {
  private final Provider<IWorkSheetBtnListPresenter> mPresenterProvider;

  public WorkSheetBtnListActivity_MembersInjector(Provider<IWorkSheetBtnListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetBtnListActivity> create(Provider<IWorkSheetBtnListPresenter> mPresenterProvider) {
    return new WorkSheetBtnListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetBtnListActivity instance) {
    // get is called once per injection, so whether two activities share a presenter depends on how
    // the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetBtnListActivity instance,
      IWorkSheetBtnListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
