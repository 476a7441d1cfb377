/*
 * Sets the color activity's presenter field from a Provider. Each injectMembers call takes a
 * presenter from the provider and assigns it through injectMPresenter, which can also be called
 * directly with a given presenter.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCalendarViewColorFiledActivity_MembersInjector
    implements MembersInjector<SelectCalendarViewColorFiledActivity> {
  private final Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider;

  public SelectCalendarViewColorFiledActivity_MembersInjector(
      Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCalendarViewColorFiledActivity> create(
      Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider) {
    return new SelectCalendarViewColorFiledActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCalendarViewColorFiledActivity instance) {
    // get runs once per injection, so whether activities share one presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SelectCalendarViewColorFiledActivity instance,
      ISelectCalendarViewColorFiledPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
