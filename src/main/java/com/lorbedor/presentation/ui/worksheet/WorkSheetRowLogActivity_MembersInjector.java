/*
 * Supplies the log activity's presenter through Dagger member injection. injectMembers takes a
 * fresh value from the Provider on each call and passes it to injectMPresenter, which writes the
 * activity's mPresenter field directly. The static form lets a caller assign an existing
 * presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowLogActivity_MembersInjector implements MembersInjector<WorkSheetRowLogActivity> {
  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetRowLogActivity_MembersInjector(Provider<IWorkSheetLogPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRowLogActivity> create(Provider<IWorkSheetLogPresenter> mPresenterProvider) {  
      return new WorkSheetRowLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRowLogActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRowLogActivity instance, IWorkSheetLogPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
