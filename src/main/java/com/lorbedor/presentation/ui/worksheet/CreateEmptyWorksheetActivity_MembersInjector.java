/*
 * Puts the presenter into CreateEmptyWorksheetActivity's mPresenter field. injectMembers asks the
 * provider once for each call and passes the result to the static injectMPresenter. That static
 * method can also be called directly with any presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEmptyWorksheetActivity_MembersInjector implements MembersInjector<CreateEmptyWorksheetActivity> {
  private final Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider;

  public CreateEmptyWorksheetActivity_MembersInjector(Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateEmptyWorksheetActivity> create(Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider) {
    return new CreateEmptyWorksheetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateEmptyWorksheetActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateEmptyWorksheetActivity instance,
      ICreateEmptyWorkSheetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
