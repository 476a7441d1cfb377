/*
 * Supplies PreviewViewData from an IPreviewDataSource: get() resolves the data source through its
 * provider, and providePreviewViewData passes it to ViewDataModule.providePreviewViewData and
 * rejects null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvidePreviewViewDataFactory implements Factory<PreviewViewData> {
  private final ViewDataModule module;

  private final Provider<IPreviewDataSource> previewDataSourceProvider;

  public ViewDataModule_ProvidePreviewViewDataFactory(ViewDataModule module,
      Provider<IPreviewDataSource> previewDataSourceProvider) {
    this.module = module;
    this.previewDataSourceProvider = previewDataSourceProvider;
  }

  @Override
  public PreviewViewData get() {
    // Every call resolves the data source again and calls the module again; no result is kept in
    // this object.
    return providePreviewViewData(module, previewDataSourceProvider.get());
  }

  public static ViewDataModule_ProvidePreviewViewDataFactory create(ViewDataModule module,
      Provider<IPreviewDataSource> previewDataSourceProvider) {
    return new ViewDataModule_ProvidePreviewViewDataFactory(module, previewDataSourceProvider);
  }

  public static PreviewViewData providePreviewViewData(ViewDataModule module,
      IPreviewDataSource previewDataSource) {
    // Callers that already hold a data source can use this static method directly; it throws
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePreviewViewData(previewDataSource));
  }
}
