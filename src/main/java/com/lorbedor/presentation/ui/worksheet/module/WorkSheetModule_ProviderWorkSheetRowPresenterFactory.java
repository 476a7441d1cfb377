/*
 * Supplies the row presenter to Dagger from the same three inputs the record-file factory uses:
 * worksheet, task and discussion view data. The inputs go to a different WorkSheetModule method.
 * Providers are stored at construction, resolved on each get(), and the module's result is
 * null-checked before it is handed out.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRowPresenterFactory implements Factory<IWorkSheetRowPresenter> {
  private final WorkSheetModule module;

  /**
   * This provider supplies the WorksheetViewData passed as the first argument, even though the
   * field name does not say so.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRowPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetRowPresenter get() {
    // Each call fetches all three values again in left-to-right order. Whether two row presenters
    // share the same task or discussion data therefore depends on how those providers are scoped.
    return providerWorkSheetRowPresenter(module, dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderWorkSheetRowPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRowPresenterFactory(module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
  }

  public static IWorkSheetRowPresenter providerWorkSheetRowPresenter(WorkSheetModule instance,
      WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
    // Callers holding the three values can use this directly. A null from the module still raises
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerWorkSheetRowPresenter(data, taskViewData, discussionViewData));
  }
}
