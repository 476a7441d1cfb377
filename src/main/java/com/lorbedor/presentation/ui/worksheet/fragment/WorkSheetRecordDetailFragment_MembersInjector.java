/*
 * Dagger members injector for WorkSheetRecordDetailFragment. It keeps a Provider of
 * IWorkSheetRecordDetailFragmentPresenter, and each injectMembers call takes one presenter from it
 * and passes it to the static injectMPresenter, which writes the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordDetailFragment_MembersInjector implements MembersInjector<WorkSheetRecordDetailFragment> {
  private final Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider;

  public WorkSheetRecordDetailFragment_MembersInjector(
      Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRecordDetailFragment> create(
      Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailFragment instance) {
    // The presenter is resolved at injection time, not when this injector is built, so the
    // Provider can be wired before any presenter can be made.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRecordDetailFragment instance,
      IWorkSheetRecordDetailFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
