/*
 * Supplies the activity's presenter from a Provider: injectMembers asks the provider for an
 * instance and assigns it to mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkSheetViewTabActivity_MembersInjector implements MembersInjector<NewWorkSheetViewTabActivity> {
  private final Provider<INewWorksheetViewTabActivityPresenter> mPresenterProvider;

  public NewWorkSheetViewTabActivity_MembersInjector(Provider<INewWorksheetViewTabActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewWorkSheetViewTabActivity> create(Provider<INewWorksheetViewTabActivityPresenter> mPresenterProvider) {
    return new NewWorkSheetViewTabActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewWorkSheetViewTabActivity instance) {
    // get is called once per injection, so whether activities share a presenter depends on how the
    // provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewWorkSheetViewTabActivity instance,
      INewWorksheetViewTabActivityPresenter mPresenter) {
    // Static, so callers can set the field with a presenter they already hold, without going
    // through a provider.
    instance.mPresenter = mPresenter;
  }
}
