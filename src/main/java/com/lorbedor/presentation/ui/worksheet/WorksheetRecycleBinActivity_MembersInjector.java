/*
 * Fills the mPresenter field of a WorksheetRecycleBinActivity from a Provider of
 * IWorksheetRecycleBinPresenter. create() wraps the provider in an injector, and injectMembers()
 * hands the presenter to the static injectMPresenter(), which assigns the field directly.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksheetRecycleBinActivity_MembersInjector implements MembersInjector<WorksheetRecycleBinActivity> {
  private final Provider<IWorksheetRecycleBinPresenter> mPresenterProvider;

  public WorksheetRecycleBinActivity_MembersInjector(
      Provider<IWorksheetRecycleBinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorksheetRecycleBinActivity> create(
      Provider<IWorksheetRecycleBinPresenter> mPresenterProvider) {
    return new WorksheetRecycleBinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorksheetRecycleBinActivity instance) {
    // get() is called on each injection, so whether activities share one presenter depends on the
    // provider, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorksheetRecycleBinActivity instance,
      IWorksheetRecycleBinPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
