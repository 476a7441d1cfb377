/*
 * Puts a presenter into a WorkSheetDraftActivity: injectMembers takes one presenter from the
 * provider and passes it to injectMPresenter, which assigns it to the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetDraftActivity_MembersInjector implements MembersInjector<WorkSheetDraftActivity> {
  private final Provider<IWorkSheetDraftPresenter> mPresenterProvider;

  public WorkSheetDraftActivity_MembersInjector(Provider<IWorkSheetDraftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetDraftActivity> create(
      Provider<IWorkSheetDraftPresenter> mPresenterProvider) {
    return new WorkSheetDraftActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetDraftActivity instance) {
    // The provider is asked again on every injection, so its scope decides whether activities get
    // a new presenter or a shared one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetDraftActivity instance,
      IWorkSheetDraftPresenter mPresenter) {
    // A direct field write, so mPresenter cannot be private in the activity.
    instance.mPresenter = mPresenter;
  }
}
