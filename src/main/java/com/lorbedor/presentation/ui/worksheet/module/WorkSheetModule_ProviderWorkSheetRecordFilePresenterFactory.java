/*
 * Supplies the record-file presenter to Dagger by pulling worksheet, task and discussion view data
 * from three providers and handing them to WorkSheetModule's matching method. The constructor and
 * static create only store the providers. Values are fetched fresh on each get(), and the module's
 * result must be non-null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory implements Factory<IWorkSheetRecordFilePresenter> {
  private final WorkSheetModule module;

  /**
   * Despite its generic name, this provider yields the WorksheetViewData that becomes the module
   * method's first argument.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetRecordFilePresenter get() {
    // The providers are called in argument order: worksheet, then task, then discussion. An
    // exception from one skips the rest.
    return providerWorkSheetRecordFilePresenter(module, dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory(module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
  }

  public static IWorkSheetRecordFilePresenter providerWorkSheetRecordFilePresenter(
      WorkSheetModule instance, WorksheetViewData data, TaskViewData taskViewData,
      DiscussionViewData discussionViewData) {
    // The three values must arrive in the module method's parameter order. A null return from it
    // is raised as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerWorkSheetRecordFilePresenter(data, taskViewData, discussionViewData));
  }
}
