/*
 * Dagger factory that exposes DownloadDialogUtilImpl as IDownloadDialogUtil. get() takes the
 * concrete object from its provider and passes it through UtilModule.provideDownloadDialogUtil,
 * which returns it unchanged. The interface binding therefore yields whatever instance the
 * concrete provider gives.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideDownloadDialogUtilFactory
    implements Factory<IDownloadDialogUtil> {
  private final UtilModule module;

  private final Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider;

  public UtilModule_ProvideDownloadDialogUtilFactory(
      UtilModule module, Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    this.module = module;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
  }

  @Override
  public IDownloadDialogUtil get() {
    return provideDownloadDialogUtil(module, downloadDialogUtilProvider.get());
  }

  public static UtilModule_ProvideDownloadDialogUtilFactory create(
      UtilModule module, Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    return new UtilModule_ProvideDownloadDialogUtilFactory(module, downloadDialogUtilProvider);
  }

  public static IDownloadDialogUtil provideDownloadDialogUtil(
      UtilModule module, DownloadDialogUtilImpl downloadDialogUtil) {
    // The module method adds nothing of its own, so this check can only fail if the concrete
    // provider supplied null.
    return Preconditions.checkNotNullFromProvides(
        module.provideDownloadDialogUtil(downloadDialogUtil));
  }
}
