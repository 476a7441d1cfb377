/*
 * Dagger members injector that sets OwnPushTestActivity.mPresenter from a Provider. injectMembers
 * gets an instance from the provider and passes it to the static injectMPresenter, which assigns
 * the field directly. For that reason the field cannot be private.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnPushTestActivity_MembersInjector implements MembersInjector<OwnPushTestActivity> {
  private final Provider<IOwnPushTestPresenter> mPresenterProvider;

  public OwnPushTestActivity_MembersInjector(Provider<IOwnPushTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OwnPushTestActivity> create(
      Provider<IOwnPushTestPresenter> mPresenterProvider) {
    return new OwnPushTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OwnPushTestActivity instance) {
    // Calls get on every injection; whether that returns a new presenter depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OwnPushTestActivity instance,
      IOwnPushTestPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
