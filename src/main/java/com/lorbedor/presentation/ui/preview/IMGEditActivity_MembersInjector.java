/*
 * Sets an IMGEditActivity's presenter through Dagger members injection. injectMembers takes a
 * fresh IImgEditPresenter from the held provider on every call and passes it to the static
 * injectMPresenter, which assigns the activity's mPresenter field; create builds an injector
 * around a provider.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGEditActivity_MembersInjector implements MembersInjector<IMGEditActivity> {
  private final Provider<IImgEditPresenter> mPresenterProvider;

  public IMGEditActivity_MembersInjector(Provider<IImgEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMGEditActivity> create(Provider<IImgEditPresenter> mPresenterProvider) {
    return new IMGEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMGEditActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      IMGEditActivity instance, IImgEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
