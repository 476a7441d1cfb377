/*
 * Sets SearchActivity's presenter field from a Provider: injectMembers fetches one presenter per
 * call and assigns it through the static injectMPresenter, which callers can also use directly
 * with a presenter of their own.
 */
package com.lorbedor.presentation.ui.search;

import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Kept as a Provider rather than one instance, so each injection asks the provider anew.
   */
  private final Provider<ISearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<ISearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ISearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchActivity instance, ISearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
