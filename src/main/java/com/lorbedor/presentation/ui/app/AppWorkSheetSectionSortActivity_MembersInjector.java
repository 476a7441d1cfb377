/*
 * Supplies AppWorkSheetSectionSortActivity's mPresenter from a Provider. injectMembers takes one
 * presenter per call and passes it to the static injectMPresenter, which assigns the field
 * directly. The activity's initInjector reaches this through its Dagger component, so the field is
 * set by the time the activity's setup code runs.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppWorkSheetSectionSortActivity_MembersInjector implements MembersInjector<AppWorkSheetSectionSortActivity> {
  private final Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider;

  public AppWorkSheetSectionSortActivity_MembersInjector(
      Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppWorkSheetSectionSortActivity> create(
      Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider) {
    return new AppWorkSheetSectionSortActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppWorkSheetSectionSortActivity instance) {
    // Every call asks the provider anew; whether the same presenter returns depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppWorkSheetSectionSortActivity instance,
      IAppWorkSheetSectionSortPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
