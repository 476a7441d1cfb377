/*
 * Supplies WorkSheetGunterViewFragment with its presenter through Dagger's MembersInjector. Each
 * call to injectMembers asks the Provider for an INewWorkSheetViewRecordPresenter and assigns it
 * to the fragment's mPresenter field. That field must therefore be reachable from this package,
 * and it is set only when injection runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetGunterViewFragment_MembersInjector implements MembersInjector<WorkSheetGunterViewFragment> {
  private final Provider<INewWorkSheetViewRecordPresenter> mPresenterProvider;

  public WorkSheetGunterViewFragment_MembersInjector(Provider<INewWorkSheetViewRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetGunterViewFragment> create(Provider<INewWorkSheetViewRecordPresenter> mPresenterProvider) {
    return new WorkSheetGunterViewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetGunterViewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static, this lets a presenter be assigned directly, without a Provider.
   */
  public static void injectMPresenter(WorkSheetGunterViewFragment instance,
      INewWorkSheetViewRecordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
