/*
 * Fills the mPresenter field of a WorksheetRecordSearchActivity from a Provider of
 * IWorksheetRecordListPresenter. create() wraps the provider in an injector, and injectMembers()
 * hands the presenter to the static injectMPresenter(), which assigns the field directly.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksheetRecordSearchActivity_MembersInjector implements MembersInjector<WorksheetRecordSearchActivity> {
  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorksheetRecordSearchActivity_MembersInjector(Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorksheetRecordSearchActivity> create(Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorksheetRecordSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorksheetRecordSearchActivity instance) {
    // get() is called on each injection, so whether activities share one presenter depends on the
    // provider, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorksheetRecordSearchActivity instance,
      IWorksheetRecordListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
