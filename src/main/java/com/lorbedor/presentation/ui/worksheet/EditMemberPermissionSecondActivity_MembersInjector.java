/*
 * Supplies the presenter field of the second permission-editing screen for Dagger. An instance
 * built around a provider pulls one presenter from it on each injectMembers call and writes it
 * straight into the activity's field, so that field cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMemberPermissionSecondActivity_MembersInjector implements MembersInjector<EditMemberPermissionSecondActivity> {
  private final Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider;

  public EditMemberPermissionSecondActivity_MembersInjector(
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditMemberPermissionSecondActivity> create(
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    return new EditMemberPermissionSecondActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditMemberPermissionSecondActivity instance) {
    // Calls the provider again on every injection, so whether two activities share a presenter
    // depends on the provider's scoping, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditMemberPermissionSecondActivity instance,
      IWorksheetMemberPermissionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
