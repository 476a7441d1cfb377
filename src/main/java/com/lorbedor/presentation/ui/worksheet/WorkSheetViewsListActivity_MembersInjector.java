/*
 * Sets the presenter on WorkSheetViewsListActivity through Dagger's MembersInjector. Each
 * injectMembers call asks the stored Provider for a presenter and hands it to the static
 * injectMPresenter, which assigns the activity's mPresenter field directly.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetViewsListActivity_MembersInjector implements MembersInjector<WorkSheetViewsListActivity> {
  private final Provider<IWorkSheetViewsPresenter> mPresenterProvider;

  public WorkSheetViewsListActivity_MembersInjector(Provider<IWorkSheetViewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetViewsListActivity> create(Provider<IWorkSheetViewsPresenter> mPresenterProvider) {
    return new WorkSheetViewsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetViewsListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can be called on its own; assigns the given presenter as is, null included.
   */
  public static void injectMPresenter(WorkSheetViewsListActivity instance,
      IWorkSheetViewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
