/*
 * Dagger factory for UtilModule's IKF5Manager binding. It holds providers for the Application,
 * GlobalEntity, resource utility, push manager, preference manager and toastor. Nothing is
 * resolved until get(), which fetches all six and passes them to the static provideKF5Manager.
 * That method calls the module and throws if the module returns null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideKF5ManagerFactory implements Factory<IKF5Manager> {
  private final UtilModule module;

  /**
   * Each field is a Provider rather than a value. That lets this factory be built while the push
   * manager and toastor it depends on are still unbuilt.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPushManager> pushManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IToastor> toastorProvider;

  public UtilModule_ProvideKF5ManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.resUtilProvider = resUtilProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.toastorProvider = toastorProvider;
  }

  @Override
  public IKF5Manager get() {
    // Resolving pushManagerProvider builds the push manager and its own dependencies on first use.
    // Each call then gets a new KF5ManagerImpl from the module.
    return provideKF5Manager(
        module,
        applicationProvider.get(),
        globalEntityProvider.get(),
        resUtilProvider.get(),
        pushManagerProvider.get(),
        preferenceManagerProvider.get(),
        toastorProvider.get());
  }

  /**
   * Static creator used during graph wiring. It passes the providers straight to the constructor
   * in the same order.
   */
  public static UtilModule_ProvideKF5ManagerFactory create(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    return new UtilModule_ProvideKF5ManagerFactory(
        module,
        applicationProvider,
        globalEntityProvider,
        resUtilProvider,
        pushManagerProvider,
        preferenceManagerProvider,
        toastorProvider);
  }

  /**
   * Its argument order matches UtilModule.provideKF5Manager, which in turn matches the
   * KF5ManagerImpl constructor, so a change to either signature must be mirrored here.
   */
  public static IKF5Manager provideKF5Manager(
      UtilModule module,
      Application application,
      GlobalEntity globalEntity,
      IResUtil resUtil,
      IPushManager pushManager,
      IPreferenceManager preferenceManager,
      IToastor toastor) {
    return Preconditions.checkNotNullFromProvides(
        module.provideKF5Manager(
            application, globalEntity, resUtil, pushManager, preferenceManager, toastor));
  }
}
