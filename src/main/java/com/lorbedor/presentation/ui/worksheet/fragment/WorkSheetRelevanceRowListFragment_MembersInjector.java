/*
 * Fills in the fragment's presenter field. injectMembers asks the provider for a presenter on
 * every call and passes it to injectMPresenter, which only assigns the field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRelevanceRowListFragment_MembersInjector implements MembersInjector<WorkSheetRelevanceRowListFragment> {
  private final Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider;

  public WorkSheetRelevanceRowListFragment_MembersInjector(Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRelevanceRowListFragment> create(Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider) {
    return new WorkSheetRelevanceRowListFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(WorkSheetRelevanceRowListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider; any
   * presenter already set is overwritten.
   */
  public static void injectMPresenter(WorkSheetRelevanceRowListFragment instance, IWorkSheetRowListFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
