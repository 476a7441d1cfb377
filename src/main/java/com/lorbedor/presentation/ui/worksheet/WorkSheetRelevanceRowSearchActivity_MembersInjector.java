/*
 * Supplies WorkSheetRelevanceRowSearchActivity with its presenter for Dagger. The Provider is held
 * from construction, and each injectMembers call asks it for a presenter and hands that to
 * injectMPresenter, which writes the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRelevanceRowSearchActivity_MembersInjector implements MembersInjector<WorkSheetRelevanceRowSearchActivity> {
  private final Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider;

  public WorkSheetRelevanceRowSearchActivity_MembersInjector(Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRelevanceRowSearchActivity> create(Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider) {
    return new WorkSheetRelevanceRowSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRelevanceRowSearchActivity instance) {
    // Calls get() once per injection, so whether activities share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRelevanceRowSearchActivity instance, IWorkSheetRelevanceSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
