/*
 * Supplies the record-detail presenter to Dagger by resolving a WorksheetViewData and a
 * KnowledgeViewData and passing both to WorkSheetModule's matching method. Every get() repeats
 * that resolution, and the module's result is null-checked before it is returned.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory implements Factory<IWorkSheetRecordDetailPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IWorkSheetRecordDetailPresenter get() {
    // Worksheet data is resolved before knowledge data because Java evaluates arguments left to
    // right. A failure in the first provider means the second is never called.
    return providerWorkSheetRecordDetailPresenter(module, worksheetViewDataProvider.get(), knowledgeViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory(module, worksheetViewDataProvider, knowledgeViewDataProvider);
  }

  public static IWorkSheetRecordDetailPresenter providerWorkSheetRecordDetailPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData,
      KnowledgeViewData knowledgeViewData) {
    // A null from the module method becomes a NullPointerException here, so an injection site
    // never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providerWorkSheetRecordDetailPresenter(worksheetViewData, knowledgeViewData));
  }
}
