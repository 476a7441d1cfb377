/*
 * Supplies a NewWorkSheetViewRecordListFragment with its presenter. injectMembers takes one
 * presenter from the provider on each call and stores it in the fragment's mPresenter field
 * through injectMPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkSheetViewRecordListFragment_MembersInjector implements MembersInjector<NewWorkSheetViewRecordListFragment> {
  private final Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider;

  public NewWorkSheetViewRecordListFragment_MembersInjector(Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewWorkSheetViewRecordListFragment> create(Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {
    return new NewWorkSheetViewRecordListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewWorkSheetViewRecordListFragment instance) {
    // get() is called once per injection. Whether it returns a new presenter or a shared one
    // depends on how the provider was bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The static form also lets a caller assign a presenter it already holds, without going through
   * the provider.
   */
  public static void injectMPresenter(NewWorkSheetViewRecordListFragment instance,
      INewWorkSheetViewRecordListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
