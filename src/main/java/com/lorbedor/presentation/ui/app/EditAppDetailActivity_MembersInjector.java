/*
 * Supplies an EditAppDetailActivity with its presenter. injectMembers pulls one
 * IEditAppDetailPresenter from the held Provider on each call and writes it into the activity's
 * mPresenter field through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAppDetailActivity_MembersInjector implements MembersInjector<EditAppDetailActivity> {
  private final Provider<IEditAppDetailPresenter> mPresenterProvider;

  public EditAppDetailActivity_MembersInjector(Provider<IEditAppDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditAppDetailActivity> create(Provider<IEditAppDetailPresenter> mPresenterProvider) {
    return new EditAppDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditAppDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditAppDetailActivity instance, IEditAppDetailPresenter mPresenter) {
    // This is a direct field write, so mPresenter must stay non-private and visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}
