/*
 * Supplies WorkSheetCustomFilterActivity's presenter for Dagger. injectMembers takes an
 * IWorkSheetCustomFilterPresenter from the Provider and hands it to the static injectMPresenter,
 * which assigns the activity's mPresenter field and can also be called directly with any presenter
 * instance.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCustomFilterActivity_MembersInjector
    implements MembersInjector<WorkSheetCustomFilterActivity> {
  private final Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider;

  public WorkSheetCustomFilterActivity_MembersInjector(
      Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetCustomFilterActivity> create(
      Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider) {
    return new WorkSheetCustomFilterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetCustomFilterActivity instance) {
    // Calls get() once per injection; whether repeated injections share one presenter depends on
    // how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetCustomFilterActivity instance,
      IWorkSheetCustomFilterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
