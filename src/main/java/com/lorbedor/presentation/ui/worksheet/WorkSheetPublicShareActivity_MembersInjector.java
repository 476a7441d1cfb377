/*
 * Sets the mPresenter field of WorkSheetPublicShareActivity from a Provider of
 * IWorkSheetPublicPresenter. injectMembers asks the provider for a presenter on every call and
 * hands it to the static injectMPresenter, which assigns the field directly, so that field cannot
 * be private. Whether repeated injections share one presenter depends on the provider passed to
 * the constructor or create.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetPublicShareActivity_MembersInjector implements MembersInjector<WorkSheetPublicShareActivity> {
  private final Provider<IWorkSheetPublicPresenter> mPresenterProvider;

  public WorkSheetPublicShareActivity_MembersInjector(Provider<IWorkSheetPublicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetPublicShareActivity> create(Provider<IWorkSheetPublicPresenter> mPresenterProvider) {
    return new WorkSheetPublicShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetPublicShareActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetPublicShareActivity instance, IWorkSheetPublicPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
