/*
 * Dagger member injector that sets the activity's @Inject presenter field from a provider;
 * injectMembers fetches a presenter from the provider and writes it into the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetReportDetailViewPagerActivity_MembersInjector implements MembersInjector<WorkSheetReportDetailViewPagerActivity> {
  private final Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider;

  public WorkSheetReportDetailViewPagerActivity_MembersInjector(Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetReportDetailViewPagerActivity> create(Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider) {
    return new WorkSheetReportDetailViewPagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetReportDetailViewPagerActivity instance) {
    // Calls get on the provider once per injection, so the scope of the provider's binding decides
    // whether activities share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mPresenter in the activity is not private.
   */
  public static void injectMPresenter(WorkSheetReportDetailViewPagerActivity instance, IWorkSheetReportDetailViewPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
