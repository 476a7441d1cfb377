/*
 * Fills the mPresenter field of a WorkSheetRowLogFragment. The stored Provider supplies a
 * presenter on each injectMembers call, and injectMPresenter assigns it straight to the fragment's
 * non-private field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowLogFragment_MembersInjector implements MembersInjector<WorkSheetRowLogFragment> {
  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetRowLogFragment_MembersInjector(
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRowLogFragment> create(
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    return new WorkSheetRowLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRowLogFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRowLogFragment instance,
      IWorkSheetLogPresenter mPresenter) {
    // This is a direct field write, so mPresenter must stay non-private and in the same package as
    // this class.
    instance.mPresenter = mPresenter;
  }
}
