/*
 * Sets the presenter field of a HomeAppCategoryListFragment from a provider, for use by a
 * dependency-injection component.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAppCategoryListFragment_MembersInjector implements MembersInjector<HomeAppCategoryListFragment> {
  private final Provider<IHomeAppCategoryListPresenter> mPresenterProvider;

  public HomeAppCategoryListFragment_MembersInjector(Provider<IHomeAppCategoryListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeAppCategoryListFragment> create(Provider<IHomeAppCategoryListPresenter> mPresenterProvider) {
    return new HomeAppCategoryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeAppCategoryListFragment instance) {
    // Calls get on each injection, so whether two fragments share a presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeAppCategoryListFragment instance, IHomeAppCategoryListPresenter mPresenter) {
    // Writes the field directly, which works because mPresenter is package-visible and this class
    // sits in the same package.
    instance.mPresenter = mPresenter;
  }
}
