/*
 * Sets QuickSearchFiledFragment's mPresenter from a Provider. injectMembers fetches one presenter
 * from the provider on each call and passes it to injectMPresenter, which callers can also use to
 * assign a presenter directly.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSearchFiledFragment_MembersInjector implements
    MembersInjector<QuickSearchFiledFragment> {
  private final Provider<IQucikSearchFiledPresenter> mPresenterProvider;

  public QuickSearchFiledFragment_MembersInjector(
      Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickSearchFiledFragment> create(
      Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    return new QuickSearchFiledFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickSearchFiledFragment instance) {
    // get is called on each injection; whether it returns a new presenter or a shared one depends
    // on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QuickSearchFiledFragment instance,
      IQucikSearchFiledPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
