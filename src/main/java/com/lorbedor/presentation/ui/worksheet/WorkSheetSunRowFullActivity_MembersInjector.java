/*
 * Sets the presenter on WorkSheetSunRowFullActivity for Dagger: the presenter comes from the
 * Provider held since construction and is written straight into the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetSunRowFullActivity_MembersInjector implements MembersInjector<WorkSheetSunRowFullActivity> {
  private final Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider;

  public WorkSheetSunRowFullActivity_MembersInjector(
      Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetSunRowFullActivity> create(
      Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {
    return new WorkSheetSunRowFullActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Asks the Provider on every call, so injecting twice assigns whatever the Provider returns the
   * second time.
   */
  @Override
  public void injectMembers(WorkSheetSunRowFullActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetSunRowFullActivity instance,
      IWorkSheetSunRowFullPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
