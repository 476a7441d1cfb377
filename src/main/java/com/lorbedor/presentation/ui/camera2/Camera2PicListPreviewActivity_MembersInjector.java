/*
 * Sets Camera2PicListPreviewActivity's mPresenter field from a Provider of
 * ICamera2PicListPreviewPresenter. injectMembers fetches one presenter per call and passes it to
 * the static injectMPresenter, which callers can also use directly with a presenter already in
 * hand.
 */
package com.lorbedor.presentation.ui.camera2;

import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Camera2PicListPreviewActivity_MembersInjector implements MembersInjector<Camera2PicListPreviewActivity> {
  private final Provider<ICamera2PicListPreviewPresenter> mPresenterProvider;

  public Camera2PicListPreviewActivity_MembersInjector(
      Provider<ICamera2PicListPreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Camera2PicListPreviewActivity> create(
      Provider<ICamera2PicListPreviewPresenter> mPresenterProvider) {
    return new Camera2PicListPreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Camera2PicListPreviewActivity instance) {
    // Provider.get runs on every injection; whether repeated injections receive the same presenter
    // depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(Camera2PicListPreviewActivity instance,
      ICamera2PicListPreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
