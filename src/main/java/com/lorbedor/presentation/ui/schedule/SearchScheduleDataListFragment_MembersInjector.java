/*
 * Sets the fragment's presenter field from a Provider. injectMembers takes one instance from the
 * provider on each call and writes it through the static injectMPresenter, which assigns the field
 * directly; whether repeated injections share one presenter depends on the provider's scope.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchScheduleDataListFragment_MembersInjector implements MembersInjector<SearchScheduleDataListFragment> {
  private final Provider<IScheduleSearchPresenter> mPresenterProvider;

  public SearchScheduleDataListFragment_MembersInjector(Provider<IScheduleSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchScheduleDataListFragment> create(Provider<IScheduleSearchPresenter> mPresenterProvider) {
    return new SearchScheduleDataListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchScheduleDataListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchScheduleDataListFragment instance, IScheduleSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
