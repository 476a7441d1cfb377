/*
 * Dagger members injector that fills the mPresenter field of WorkSheetSettingActivity.
 * injectMembers takes one IWorkSheetSettingPresenter from the provider and passes it to the static
 * injectMPresenter, which assigns the field directly, so that field cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetSettingActivity_MembersInjector implements MembersInjector<WorkSheetSettingActivity> {
  private final Provider<IWorkSheetSettingPresenter> mPresenterProvider;

  public WorkSheetSettingActivity_MembersInjector(
      Provider<IWorkSheetSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetSettingActivity> create(
      Provider<IWorkSheetSettingPresenter> mPresenterProvider) {
    return new WorkSheetSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetSettingActivity instance) {
    // get() is called once per injectMembers call; whether instances are shared depends only on
    // the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetSettingActivity instance,
      IWorkSheetSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
