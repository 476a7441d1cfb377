/*
 * Supplies an IUpgradeManager by resolving seven dependencies and passing them to
 * UtilModule.provideUpgradeManager: an IResUtil, an IPreferenceManager, an IDownloadDialogUtil, an
 * IDownloadInteractor, the Application, an IUpgradeRepository and an IAppParam. The constructor
 * and create() store the providers untouched, and get() resolves them in declaration order before
 * the single module call. IResUtil and IPreferenceManager match the types made by the resource and
 * preference factories here. IDownloadInteractor and IAppParam are also consumed by the socket
 * manager factory.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideUpgradeManagerFactory implements Factory<IUpgradeManager> {
  /**
   * Module whose provideUpgradeManager builds the result; it is the only field that is not a
   * provider.
   */
  private final UtilModule module;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IDownloadDialogUtil> downloadDialogUtilProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IUpgradeRepository> upgradeRepositoryProvider;

  private final Provider<IAppParam> appParamProvider;

  /**
   * Application comes fifth here, not first as in several sibling factories, so callers of
   * create() must follow this exact order.
   */
  public UtilModule_ProvideUpgradeManagerFactory(UtilModule module, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IDownloadDialogUtil> downloadDialogUtilProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<Application> applicationProvider, Provider<IUpgradeRepository> upgradeRepositoryProvider, Provider<IAppParam> appParamProvider) {
    this.module = module;
    this.resUtilProvider = resUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public IUpgradeManager get() {
    // IResUtil is resolved first and IAppParam last. If the repository provider throws, the five
    // earlier dependencies have already been resolved and no manager is returned.
    return provideUpgradeManager(module, resUtilProvider.get(), preferenceManagerProvider.get(), downloadDialogUtilProvider.get(), downloadInteractorProvider.get(), applicationProvider.get(), upgradeRepositoryProvider.get(), appParamProvider.get());
  }

  public static UtilModule_ProvideUpgradeManagerFactory create(UtilModule module, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IDownloadDialogUtil> downloadDialogUtilProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<Application> applicationProvider, Provider<IUpgradeRepository> upgradeRepositoryProvider, Provider<IAppParam> appParamProvider) {
    return new UtilModule_ProvideUpgradeManagerFactory(module, resUtilProvider, preferenceManagerProvider, downloadDialogUtilProvider, downloadInteractorProvider, applicationProvider, upgradeRepositoryProvider, appParamProvider);
  }

  /** Proxies {@link UtilModule#provideUpgradeManager(IResUtil, IPreferenceManager, IDownloadDialogUtil, IDownloadInteractor, Application, IUpgradeRepository, IAppParam)} */
  public static IUpgradeManager provideUpgradeManager(UtilModule instance, IResUtil iResUtil, IPreferenceManager iPreferenceManager, IDownloadDialogUtil iDownloadDialogUtil, IDownloadInteractor iDownloadInteractor, Application application, IUpgradeRepository iUpgradeRepository, IAppParam iAppParam) {
    // The proxy adds nothing beyond checkNotNullFromProvides, which throws a NullPointerException
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpgradeManager(iResUtil, iPreferenceManager, iDownloadDialogUtil, iDownloadInteractor, application, iUpgradeRepository, iAppParam));
  }
}
