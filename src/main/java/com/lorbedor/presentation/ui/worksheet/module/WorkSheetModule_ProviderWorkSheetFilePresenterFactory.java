/*
 * Supplies an IWorkSheetFilePresenter from WorksheetViewData, TaskViewData and DiscussionViewData.
 * get() resolves dataProvider, taskViewDataProvider and discussionViewDataProvider, then the
 * static providerWorkSheetFilePresenter hands those values to WorkSheetModule and rejects a null
 * result. The factory keeps no presenter, so each get() resolves all three inputs and builds
 * again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetFilePresenterFactory implements Factory<IWorkSheetFilePresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetFilePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetFilePresenter get() {
    // Providers run left to right: worksheet data first, then task, then discussion; a throw from
    // an earlier one skips the rest.
    return providerWorkSheetFilePresenter(module, dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
  }

  /**
   * Stores the four references as given; no provider is read until get().
   */
  public static WorkSheetModule_ProviderWorkSheetFilePresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetFilePresenterFactory(module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
  }

  public static IWorkSheetFilePresenter providerWorkSheetFilePresenter(WorkSheetModule module,
      WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
    // A NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providerWorkSheetFilePresenter(data, taskViewData, discussionViewData));
  }
}
