/*
 * Dagger members injector for WorksheetShareActivity. injectMembers takes a presenter from the
 * provider and assigns it to the activity's mPresenter field through the static injectMPresenter,
 * which can also be called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksheetShareActivity_MembersInjector implements MembersInjector<WorksheetShareActivity> {
  private final Provider<IShareSettingPresenter> mPresenterProvider;

  public WorksheetShareActivity_MembersInjector(Provider<IShareSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorksheetShareActivity> create(
      Provider<IShareSettingPresenter> mPresenterProvider) {
    return new WorksheetShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorksheetShareActivity instance) {
    // Provider.get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorksheetShareActivity instance,
      IShareSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
