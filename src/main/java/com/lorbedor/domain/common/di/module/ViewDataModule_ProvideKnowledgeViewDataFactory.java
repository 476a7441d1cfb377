/*
 * Supplies KnowledgeViewData on demand. get() resolves a knowledge repository, a GlobalEntity and
 * an IDownloadUploadDataSource from three stored providers. The static provideKnowledgeViewData
 * then passes them to ViewDataModule.provideKnowledgeViewData and rejects a null result. The
 * constructor and create only store their arguments, so nothing is resolved until get() runs.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideKnowledgeViewDataFactory implements Factory<KnowledgeViewData> {
  private final ViewDataModule module;

  private final Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IDownloadUploadDataSource> dataSourceProvider;

  public ViewDataModule_ProvideKnowledgeViewDataFactory(ViewDataModule module,
      Provider<IKnowledgeRepository> knowledgeRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadUploadDataSource> dataSourceProvider) {
    this.module = module;
    this.knowledgeRepositoryProvider = knowledgeRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public KnowledgeViewData get() {
    // Arguments are evaluated left to right, so the repository provider is queried before the
    // GlobalEntity and data source providers; a provider that throws stops the call before the
    // module is reached.
    return provideKnowledgeViewData(module, knowledgeRepositoryProvider.get(), globalEntityProvider.get(), dataSourceProvider.get());
  }

  public static ViewDataModule_ProvideKnowledgeViewDataFactory create(ViewDataModule module,
      Provider<IKnowledgeRepository> knowledgeRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadUploadDataSource> dataSourceProvider) {
    return new ViewDataModule_ProvideKnowledgeViewDataFactory(module, knowledgeRepositoryProvider, globalEntityProvider, dataSourceProvider);
  }

  public static KnowledgeViewData provideKnowledgeViewData(ViewDataModule module,
      IKnowledgeRepository knowledgeRepository, GlobalEntity globalEntity,
      IDownloadUploadDataSource dataSource) {
    // A null from the module becomes a NullPointerException here rather than a null
    // KnowledgeViewData.
    return Preconditions.checkNotNullFromProvides(module.provideKnowledgeViewData(knowledgeRepository, globalEntity, dataSource));
  }
}
