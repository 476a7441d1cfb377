/*
 * Dagger factory for ISelectAtMemberPresenter. It stores the module and three providers for task,
 * schedule and worksheet view data. On each get() it resolves all three and forwards them to the
 * module's provide method. A static helper performs that call and rejects a null result.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvideSelectAtMemberPresenterFactory implements Factory<ISelectAtMemberPresenter> {
  private final PostModule module;

  /**
   * The three providers are held separately and read only inside get(), so their values are taken
   * at request time rather than at construction.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public PostModule_ProvideSelectAtMemberPresenterFactory(PostModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ISelectAtMemberPresenter get() {
    // Providers are resolved in task, schedule, worksheet order to match the module parameters.
    // Swapping two arguments of the same kind would still compile only if their types matched, and
    // here they differ.
    return provideSelectAtMemberPresenter(module, taskViewDataProvider.get(), scheduleViewDataProvider.get(), worksheetViewDataProvider.get());
  }

  public static PostModule_ProvideSelectAtMemberPresenterFactory create(PostModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new PostModule_ProvideSelectAtMemberPresenterFactory(module, taskViewDataProvider, scheduleViewDataProvider, worksheetViewDataProvider);
  }

  /**
   * Callers that already hold the three values can build the presenter through this method without
   * creating a factory.
   */
  public static ISelectAtMemberPresenter provideSelectAtMemberPresenter(PostModule instance,
      TaskViewData taskViewData, ScheduleViewData scheduleViewData,
      WorksheetViewData worksheetViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectAtMemberPresenter(taskViewData, scheduleViewData, worksheetViewData));
  }
}
