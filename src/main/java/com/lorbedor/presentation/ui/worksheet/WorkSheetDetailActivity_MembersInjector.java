/*
 * Dagger members injector that fills WorkSheetDetailActivity.mPresenter from a Provider of
 * IWorkSheetDetailPresenter. injectMembers asks the provider for a presenter on each call and
 * passes it to injectMPresenter, which only assigns the field. Whether the presenter is shared or
 * fresh therefore depends on the provider handed to create or the constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetDetailActivity_MembersInjector implements MembersInjector<WorkSheetDetailActivity> {
  private final Provider<IWorkSheetDetailPresenter> mPresenterProvider;

  public WorkSheetDetailActivity_MembersInjector(Provider<IWorkSheetDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetDetailActivity> create(Provider<IWorkSheetDetailPresenter> mPresenterProvider) {
    return new WorkSheetDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetDetailActivity instance, IWorkSheetDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
