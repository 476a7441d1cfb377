/*
 * Dagger members injector that fills WorkSheetMembersActivity.mPresenter. injectMembers asks the
 * provider for a presenter and passes it to the static injectMPresenter, which assigns the field
 * directly.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetMembersActivity_MembersInjector implements MembersInjector<WorkSheetMembersActivity> {
  private final Provider<IWorkSheetMembersPresenter> mPresenterProvider;

  public WorkSheetMembersActivity_MembersInjector(
      Provider<IWorkSheetMembersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetMembersActivity> create(
      Provider<IWorkSheetMembersPresenter> mPresenterProvider) {
    return new WorkSheetMembersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetMembersActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetMembersActivity instance,
      IWorkSheetMembersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
