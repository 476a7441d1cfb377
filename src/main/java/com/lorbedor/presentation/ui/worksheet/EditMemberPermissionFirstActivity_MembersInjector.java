package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the presenter from its provider into the activity's field; each injectMembers call asks
 * the provider once, so the provider's scope decides whether instances are shared.
 */
public final class EditMemberPermissionFirstActivity_MembersInjector implements MembersInjector<EditMemberPermissionFirstActivity> {
  private final Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider;

  public EditMemberPermissionFirstActivity_MembersInjector(
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditMemberPermissionFirstActivity> create(
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    return new EditMemberPermissionFirstActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditMemberPermissionFirstActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditMemberPermissionFirstActivity instance,
      IWorksheetMemberPermissionPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private for this to compile.
    instance.mPresenter = mPresenter;
  }
}
