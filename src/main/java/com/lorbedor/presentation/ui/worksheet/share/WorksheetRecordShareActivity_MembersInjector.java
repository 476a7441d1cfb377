/*
 * Sets the activity's presenter field from a Provider when injectMembers runs; the constructor and
 * create only store the provider. A new presenter is asked from the provider on every injection.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksheetRecordShareActivity_MembersInjector implements MembersInjector<WorksheetRecordShareActivity> {
  private final Provider<IShareSettingPresenter> mPresenterProvider;

  public WorksheetRecordShareActivity_MembersInjector(Provider<IShareSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorksheetRecordShareActivity> create(Provider<IShareSettingPresenter> mPresenterProvider) {
    return new WorksheetRecordShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorksheetRecordShareActivity instance) {
    // get is called once for each injection, so whether two injections share one presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorksheetRecordShareActivity instance,
      IShareSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
