/*
 * Lets Dagger fill WorkSheetTableViewFullActivity's mPresenter: injectMembers takes a presenter
 * from the Provider given at construction and assigns it through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetTableViewFullActivity_MembersInjector implements MembersInjector<WorkSheetTableViewFullActivity> {
  private final Provider<IWorkSheetTableFullPresenter> mPresenterProvider;

  public WorkSheetTableViewFullActivity_MembersInjector(
      Provider<IWorkSheetTableFullPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetTableViewFullActivity> create(
      Provider<IWorkSheetTableFullPresenter> mPresenterProvider) {
    return new WorkSheetTableViewFullActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetTableViewFullActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static, this lets a presenter be assigned directly without a Provider; it writes the
   * field with no null check.
   */
  public static void injectMPresenter(WorkSheetTableViewFullActivity instance,
      IWorkSheetTableFullPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
