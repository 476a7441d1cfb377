/*
 * Sets the presenter field of SelectJobsActivity from a dependency provider, either through
 * injectMembers on an injector made by create or through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectJobsActivity_MembersInjector implements MembersInjector<SelectJobsActivity> {
  private final Provider<ISelectJobsPresenter> mPresenterProvider;

  public SelectJobsActivity_MembersInjector(Provider<ISelectJobsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectJobsActivity> create(Provider<ISelectJobsPresenter> mPresenterProvider) {
    return new SelectJobsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectJobsActivity instance) {
    // Asks the provider for a presenter at each injection; whether that is a shared or a new
    // instance depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectJobsActivity instance, ISelectJobsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
