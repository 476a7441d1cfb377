/*
 * Sets AddWorkSheetActivity's mPresenter field from a Provider of IAddWorksheetPresenter. create()
 * wraps the provider; each injectMembers call takes one value from it and hands that value to
 * injectMPresenter, which does the assignment.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkSheetActivity_MembersInjector implements MembersInjector<AddWorkSheetActivity> {
  private final Provider<IAddWorksheetPresenter> mPresenterProvider;

  public AddWorkSheetActivity_MembersInjector(Provider<IAddWorksheetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWorkSheetActivity> create(Provider<IAddWorksheetPresenter> mPresenterProvider) {
    return new AddWorkSheetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWorkSheetActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and takes the presenter directly, so the field can be set without going through a
   * provider.
   */
  public static void injectMPresenter(AddWorkSheetActivity instance, IAddWorksheetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
