/*
 * Dagger members injector that fills the presenter field of WorkSheetStageViewRecordListFragment.
 * The static create wraps a presenter provider. Each injectMembers call takes one presenter from
 * that provider and assigns it through the static injectMPresenter, which can also be called
 * directly with any presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetStageViewRecordListFragment_MembersInjector implements MembersInjector<WorkSheetStageViewRecordListFragment> {
  private final Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider;

  public WorkSheetStageViewRecordListFragment_MembersInjector(
      Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetStageViewRecordListFragment> create(
      Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetStageViewRecordListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetStageViewRecordListFragment instance) {
    // Calls the provider on every injection; whether this returns a shared or a new presenter
    // depends on the provider's binding scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetStageViewRecordListFragment instance,
      IWorkSheetStageViewRecordListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
