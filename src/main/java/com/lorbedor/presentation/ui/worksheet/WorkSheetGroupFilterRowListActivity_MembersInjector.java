/*
 * Gives WorkSheetGroupFilterRowListActivity its presenter through Dagger's MembersInjector.
 * injectMembers asks the provider for an instance and writes it into the activity's mPresenter
 * field. The static injectMPresenter does the same assignment for a presenter already in hand, and
 * create is a factory that takes the provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetGroupFilterRowListActivity_MembersInjector implements MembersInjector<WorkSheetGroupFilterRowListActivity> {
  private final Provider<IWorkSheetGroupFilterRowListPresenter> mPresenterProvider;

  public WorkSheetGroupFilterRowListActivity_MembersInjector(Provider<IWorkSheetGroupFilterRowListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetGroupFilterRowListActivity> create(Provider<IWorkSheetGroupFilterRowListPresenter> mPresenterProvider) {
    return new WorkSheetGroupFilterRowListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetGroupFilterRowListActivity instance) {
    // Provider.get is called on every injection, so whether two activities share a presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetGroupFilterRowListActivity instance,
      IWorkSheetGroupFilterRowListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
