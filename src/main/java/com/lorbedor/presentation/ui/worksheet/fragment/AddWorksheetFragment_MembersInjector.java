/*
 * Sets the presenter field of AddWorksheetFragment from a Dagger provider. injectMembers asks the
 * provider for a presenter on every call and passes it to injectMPresenter. injectMPresenter can
 * also be called directly with an existing presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorksheetFragment_MembersInjector implements MembersInjector<AddWorksheetFragment> {
  private final Provider<IAddWorksheetFragmentPresenter> mPresenterProvider;

  public AddWorksheetFragment_MembersInjector(Provider<IAddWorksheetFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWorksheetFragment> create(Provider<IAddWorksheetFragmentPresenter> mPresenterProvider) {
    return new AddWorksheetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWorksheetFragment instance) {
    // A new get is made for each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddWorksheetFragment instance,
      IAddWorksheetFragmentPresenter mPresenter) {
    // Writes the field directly, which works because the field is visible within this package.
    instance.mPresenter = mPresenter;
  }
}
