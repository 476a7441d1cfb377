/*
 * Fills the presenter field of an AppCategoryListH5Fragment for Dagger. injectMembers asks the
 * stored provider for a presenter on each call and passes it to injectMPresenter, which assigns
 * the field directly. The static method can also be called on its own with a ready presenter.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppCategoryListH5Fragment_MembersInjector
    implements MembersInjector<AppCategoryListH5Fragment> {
  private final Provider<IHomeAppCategoryListH5Presenter> mPresenterProvider;

  public AppCategoryListH5Fragment_MembersInjector(
      Provider<IHomeAppCategoryListH5Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppCategoryListH5Fragment> create(
      Provider<IHomeAppCategoryListH5Presenter> mPresenterProvider) {
    return new AppCategoryListH5Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppCategoryListH5Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppCategoryListH5Fragment instance,
      IHomeAppCategoryListH5Presenter mPresenter) {
    // The field must stay non-private for this direct assignment to compile.
    instance.mPresenter = mPresenter;
  }
}
