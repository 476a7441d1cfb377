/*
 * Sets the presenter field of a QuickSelectOptionRelevanceListFragment from a Dagger Provider.
 * injectMembers asks the provider for an instance on each call and hands it to injectMPresenter.
 * That method writes it straight into the fragment's mPresenter field, so whether a new presenter
 * comes back each time depends on the provider's scope.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSelectOptionRelevanceListFragment_MembersInjector implements MembersInjector<QuickSelectOptionRelevanceListFragment> {
  private final Provider<IQucikSearchFiledPresenter> mPresenterProvider;

  public QuickSelectOptionRelevanceListFragment_MembersInjector(Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickSelectOptionRelevanceListFragment> create(Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    return new QuickSelectOptionRelevanceListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickSelectOptionRelevanceListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set on a fragment without going through a Provider.
   */
  public static void injectMPresenter(QuickSelectOptionRelevanceListFragment instance,
      IQucikSearchFiledPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
