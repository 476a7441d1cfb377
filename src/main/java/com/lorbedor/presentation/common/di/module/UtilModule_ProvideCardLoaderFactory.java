/*
 * Dagger factory for UtilModule's ICardLoader binding, which needs the preference manager, four
 * repositories and the resource utility. It keeps one Provider per dependency and resolves them
 * only when get() runs, so nothing is created while the graph is being wired. get() passes the
 * resolved values to the static provideCardLoader, which calls the module and throws if the module
 * returns null.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideCardLoaderFactory implements Factory<ICardLoader> {
  private final UtilModule module;

  /**
   * There is one provider per module-method parameter. They are stored rather than resolved, so
   * this factory can exist before any of its dependencies are built.
   */
  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<ITaskRepository> taskRepositoryProvider;

  private final Provider<IPostRepository> postRepositoryProvider;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private final Provider<IResUtil> resUtilProvider;

  public UtilModule_ProvideCardLoaderFactory(
      UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public ICardLoader get() {
    // Providers are resolved left to right in the module method's parameter order. Every call
    // resolves all six again and gets a new CardLoader from the module.
    return provideCardLoader(
        module,
        preferenceManagerProvider.get(),
        taskRepositoryProvider.get(),
        postRepositoryProvider.get(),
        scheduleRepositoryProvider.get(),
        worksheetRepositoryProvider.get(),
        resUtilProvider.get());
  }

  /**
   * Static creator for graph wiring. It takes the same arguments in the same order as the
   * constructor and stores them as given.
   */
  public static UtilModule_ProvideCardLoaderFactory create(
      UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    return new UtilModule_ProvideCardLoaderFactory(
        module,
        preferenceManagerProvider,
        taskRepositoryProvider,
        postRepositoryProvider,
        scheduleRepositoryProvider,
        worksheetRepositoryProvider,
        resUtilProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand. Its argument
   * order mirrors UtilModule.provideCardLoader, so changing that method's signature means changing
   * this one too.
   */
  public static ICardLoader provideCardLoader(
      UtilModule module,
      IPreferenceManager preferenceManager,
      ITaskRepository taskRepository,
      IPostRepository postRepository,
      IScheduleRepository scheduleRepository,
      IWorksheetRepository worksheetRepository,
      IResUtil resUtil) {
    return Preconditions.checkNotNullFromProvides(
        module.provideCardLoader(
            preferenceManager,
            taskRepository,
            postRepository,
            scheduleRepository,
            worksheetRepository,
            resUtil));
  }
}
