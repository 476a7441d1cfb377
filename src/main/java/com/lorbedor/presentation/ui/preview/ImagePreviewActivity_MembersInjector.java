/*
 * Fills the presenter field of an ImagePreviewActivity from a Provider of IImagePreviewPresenter.
 * Each injectMembers call asks the provider for a value and passes it to injectMPresenter, which
 * assigns it straight to mPresenter.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewActivity_MembersInjector implements MembersInjector<ImagePreviewActivity> {
  private final Provider<IImagePreviewPresenter> mPresenterProvider;

  public ImagePreviewActivity_MembersInjector(Provider<IImagePreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImagePreviewActivity> create(Provider<IImagePreviewPresenter> mPresenterProvider) {
    return new ImagePreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImagePreviewActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can be set from a presenter that does not come from a provider. It writes
   * mPresenter directly, so that field cannot be private.
   */
  public static void injectMPresenter(ImagePreviewActivity instance,
      IImagePreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
