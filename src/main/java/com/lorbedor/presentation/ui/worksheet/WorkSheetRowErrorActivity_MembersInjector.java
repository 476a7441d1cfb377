/*
 * Supplies the activity's error presenter through Dagger member injection. injectMembers fetches a
 * fresh value from the Provider on each call and hands it to injectMPresenter, which writes the
 * activity's mPresenter field directly. The static form lets a caller assign a presenter it
 * already holds.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowErrorActivity_MembersInjector implements MembersInjector<WorkSheetRowErrorActivity> {
  private final Provider<IWorksheetErrorPresenter> mPresenterProvider;

  public WorkSheetRowErrorActivity_MembersInjector(Provider<IWorksheetErrorPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRowErrorActivity> create(Provider<IWorksheetErrorPresenter> mPresenterProvider) {  
      return new WorkSheetRowErrorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRowErrorActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRowErrorActivity instance, IWorksheetErrorPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
