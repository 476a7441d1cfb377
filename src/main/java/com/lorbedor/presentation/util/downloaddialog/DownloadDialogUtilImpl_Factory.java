/*
 * Builds DownloadDialogUtilImpl from an interactor provider and a toast provider. get pulls a
 * fresh value from each provider on every call and passes both to newInstance, which calls the
 * constructor directly.
 */
package com.lorbedor.presentation.util.downloaddialog;

import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDialogUtilImpl_Factory implements Factory<DownloadDialogUtilImpl> {
  private final Provider<IDownloadInteractor> downloadUploadInteractorProvider;

  private final Provider<IToastor> toastorProvider;

  public DownloadDialogUtilImpl_Factory(
      Provider<IDownloadInteractor> downloadUploadInteractorProvider,
      Provider<IToastor> toastorProvider) {
    this.downloadUploadInteractorProvider = downloadUploadInteractorProvider;
    this.toastorProvider = toastorProvider;
  }

  /**
   * get keeps no cached instance, so each call constructs a separate object.
   */
  @Override
  public DownloadDialogUtilImpl get() {
    return newInstance(downloadUploadInteractorProvider.get(), toastorProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is constructed until get is called.
   */
  public static DownloadDialogUtilImpl_Factory create(
      Provider<IDownloadInteractor> downloadUploadInteractorProvider,
      Provider<IToastor> toastorProvider) {
    return new DownloadDialogUtilImpl_Factory(downloadUploadInteractorProvider, toastorProvider);
  }

  public static DownloadDialogUtilImpl newInstance(
      IDownloadInteractor downloadUploadInteractor, IToastor toastor) {
    return new DownloadDialogUtilImpl(downloadUploadInteractor, toastor);
  }
}
