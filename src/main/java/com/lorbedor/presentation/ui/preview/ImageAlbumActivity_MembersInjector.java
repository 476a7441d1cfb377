/*
 * Fills the presenter field of an ImageAlbumActivity from a Provider of IImageAlbumPresenter. Each
 * injectMembers call asks the provider for a value and passes it to injectMPresenter, which
 * assigns it directly to mPresenter.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageAlbumActivity_MembersInjector implements MembersInjector<ImageAlbumActivity> {
  private final Provider<IImageAlbumPresenter> mPresenterProvider;

  public ImageAlbumActivity_MembersInjector(Provider<IImageAlbumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageAlbumActivity> create(Provider<IImageAlbumPresenter> mPresenterProvider) {
    return new ImageAlbumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageAlbumActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can be set from a presenter that does not come from a provider. It writes
   * mPresenter directly, so that field cannot be private.
   */
  public static void injectMPresenter(ImageAlbumActivity instance,
      IImageAlbumPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
