/*
 * Puts the scheduling component's presenter into the category selection activity. The component
 * builds this injector around a provider, and each injectMembers call takes one presenter from
 * that provider and assigns it to the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCategorySelectActivity_MembersInjector implements MembersInjector<ScheduleCategorySelectActivity> {
  private final Provider<IScheduleCategorySelectPresenter> mPresenterProvider;

  public ScheduleCategorySelectActivity_MembersInjector(Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleCategorySelectActivity> create(Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
    return new ScheduleCategorySelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCategorySelectActivity instance) {
    // The presenter is obtained from the provider on each injection, so whether it is shared or
    // new depends on how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ScheduleCategorySelectActivity instance,
      IScheduleCategorySelectPresenter mPresenter) {
    // Direct field assignment, so the field must be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
