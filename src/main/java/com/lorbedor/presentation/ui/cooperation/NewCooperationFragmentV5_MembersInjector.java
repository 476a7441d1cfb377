/*
 * Sets NewCooperationFragmentV5's mPresenter field. injectMembers takes one presenter from the
 * provider on each call and passes it to the static injectMPresenter, which callers can also use
 * to set the field directly. The field is assigned from this class, so it must stay visible within
 * the package.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCooperationFragmentV5_MembersInjector implements MembersInjector<NewCooperationFragmentV5> {
  private final Provider<INewCooperationV5Presenter> mPresenterProvider;

  public NewCooperationFragmentV5_MembersInjector(
      Provider<INewCooperationV5Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewCooperationFragmentV5> create(
      Provider<INewCooperationV5Presenter> mPresenterProvider) {
      return new NewCooperationFragmentV5_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewCooperationFragmentV5 instance) {
    // get is called once per injection; whether fragments share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewCooperationFragmentV5 instance, INewCooperationV5Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
