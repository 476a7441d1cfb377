/*
 * Dagger members injector for WorkSheetLogFragment. injectMembers takes one presenter from the
 * held Provider and assigns it to the fragment's mPresenter through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetLogFragment_MembersInjector implements MembersInjector<WorkSheetLogFragment> {
  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetLogFragment_MembersInjector(
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetLogFragment> create(
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    return new WorkSheetLogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetLogFragment instance) {
    // Calls Provider.get each time, so injecting the same fragment twice replaces its presenter
    // with whatever the Provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetLogFragment instance,
      IWorkSheetLogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
