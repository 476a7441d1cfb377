/*
 * Dagger members injector that puts an IFilePreviewPresenter into FilePreviewActivity's mPresenter
 * field, fetching it from the provider on each injectMembers call; the static injectMPresenter
 * sets the field directly from a given instance.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewActivity_MembersInjector implements MembersInjector<FilePreviewActivity> {
  private final Provider<IFilePreviewPresenter> mPresenterProvider;

  public FilePreviewActivity_MembersInjector(Provider<IFilePreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilePreviewActivity> create(
      Provider<IFilePreviewPresenter> mPresenterProvider) {
    return new FilePreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FilePreviewActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      FilePreviewActivity instance, IFilePreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
