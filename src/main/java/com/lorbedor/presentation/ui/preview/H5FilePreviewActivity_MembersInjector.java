/*
 * Sets the presenter of an H5FilePreviewActivity through Dagger members injection. injectMembers
 * asks the held provider for an IH5FilePreviewPresenter on every call and passes it to the static
 * injectMPresenter. That method writes the activity's mPresenter field directly; create simply
 * wraps a provider in a new injector.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5FilePreviewActivity_MembersInjector implements MembersInjector<H5FilePreviewActivity> {
  private final Provider<IH5FilePreviewPresenter> mPresenterProvider;

  public H5FilePreviewActivity_MembersInjector(Provider<IH5FilePreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<H5FilePreviewActivity> create(Provider<IH5FilePreviewPresenter> mPresenterProvider) {
    return new H5FilePreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(H5FilePreviewActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      H5FilePreviewActivity instance, IH5FilePreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
