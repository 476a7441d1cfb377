/*
 * Supplies WorksheetViewData to Dagger by resolving five dependencies from their providers and
 * handing them to ViewDataModule's provideWorksheetViewData method. The constructor and create
 * only store the module and the providers, and nothing is resolved until get is called. Each get
 * call asks every provider again, in the order of the module method's parameters. The static
 * provideWorksheetViewData lets a caller that already holds the dependencies call the module
 * directly, with the same null check on the result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideWorksheetViewDataFactory implements Factory<WorksheetViewData> {
  /**
   * The module whose provides method builds the result; it is only held here and is called each
   * time get runs.
   */
  private final ViewDataModule module;
  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;
  private final Provider<IDiscussionRepository> iDiscussionRepositoryProvider;
  private final Provider<GlobalEntity> globalEntityProvider;
  private final Provider<IAppDataSource> iAppDataSourceProvider;
  private final Provider<ILangInfoDataSource> langInfoDataSourceProvider;

  public ViewDataModule_ProvideWorksheetViewDataFactory(
      ViewDataModule module,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IDiscussionRepository> iDiscussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppDataSource> iAppDataSourceProvider,
      Provider<ILangInfoDataSource> langInfoDataSourceProvider) {

    this.module = module;
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
    this.iDiscussionRepositoryProvider = iDiscussionRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.iAppDataSourceProvider = iAppDataSourceProvider;
    this.langInfoDataSourceProvider = langInfoDataSourceProvider;
  }

  @Override
  public WorksheetViewData get() {
    // Provider values are fetched at call time and not cached by this factory, so whether repeated
    // get calls share instances depends on the providers themselves.
    return provideWorksheetViewData(module, worksheetRepositoryProvider.get(),
        iDiscussionRepositoryProvider.get(), globalEntityProvider.get(),
        iAppDataSourceProvider.get(), langInfoDataSourceProvider.get());
  }

  public static ViewDataModule_ProvideWorksheetViewDataFactory create(
      ViewDataModule module,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IDiscussionRepository> iDiscussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppDataSource> iAppDataSourceProvider,
      Provider<ILangInfoDataSource> langInfoDataSourceProvider) {
    // Same as calling the constructor.
    return new ViewDataModule_ProvideWorksheetViewDataFactory(module, worksheetRepositoryProvider,
        iDiscussionRepositoryProvider, globalEntityProvider, iAppDataSourceProvider, langInfoDataSourceProvider);
  }

  public static WorksheetViewData provideWorksheetViewData(
      ViewDataModule instance,
      IWorksheetRepository worksheetRepository,
      IDiscussionRepository iDiscussionRepository,
      GlobalEntity globalEntity,
      IAppDataSource iAppDataSource,
      ILangInfoDataSource langInfoDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result fails here and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWorksheetViewData(worksheetRepository,
        iDiscussionRepository, globalEntity, iAppDataSource, langInfoDataSource));
  }
}
