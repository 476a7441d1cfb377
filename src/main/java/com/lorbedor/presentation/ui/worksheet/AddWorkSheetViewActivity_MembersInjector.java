/*
 * Sets AddWorkSheetViewActivity's mPresenter field from a Provider of IAddWorkSheetViewPresenter.
 * create() wraps the provider, and each injectMembers call takes one value from it and passes that
 * value to injectMPresenter, which assigns the field. Whether repeated calls share one presenter
 * depends on what the provider returns.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkSheetViewActivity_MembersInjector implements MembersInjector<AddWorkSheetViewActivity> {
  private final Provider<IAddWorkSheetViewPresenter> mPresenterProvider;

  public AddWorkSheetViewActivity_MembersInjector(
      Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWorkSheetViewActivity> create(
      Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {
    return new AddWorkSheetViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWorkSheetViewActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and takes the presenter directly, so the field can be set without going through a
   * provider.
   */
  public static void injectMPresenter(
      AddWorkSheetViewActivity instance, IAddWorkSheetViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
