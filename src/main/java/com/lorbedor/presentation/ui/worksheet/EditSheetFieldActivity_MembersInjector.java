/*
 * Dagger members injector that sets EditSheetFieldActivity.mPresenter from a Provider of
 * IEditFiledPresenter. injectMembers asks the provider for an instance on every call and hands it
 * to the static injectMPresenter, which can also be called directly to assign a presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSheetFieldActivity_MembersInjector implements MembersInjector<EditSheetFieldActivity> {
  private final Provider<IEditFiledPresenter> mPresenterProvider;

  public EditSheetFieldActivity_MembersInjector(Provider<IEditFiledPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditSheetFieldActivity> create(Provider<IEditFiledPresenter> mPresenterProvider) {
    return new EditSheetFieldActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditSheetFieldActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditSheetFieldActivity instance,
      IEditFiledPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
