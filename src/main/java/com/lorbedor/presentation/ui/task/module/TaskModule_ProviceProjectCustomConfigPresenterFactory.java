/*
 * Adapts TaskModule.proviceProjectCustomConfigPresenter to Dagger's Factory: get pulls a
 * TaskViewData from the stored provider and hands it, with the stored module, to the static
 * helper. The factory caches nothing, so each get call runs the module method again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProviceProjectCustomConfigPresenterFactory implements Factory<IProjectCustomConfigPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviceProjectCustomConfigPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  

    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectCustomConfigPresenter get() {  
    return proviceProjectCustomConfigPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProviceProjectCustomConfigPresenterFactory create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProviceProjectCustomConfigPresenterFactory(module, taskViewDataProvider);
  }

  public static IProjectCustomConfigPresenter proviceProjectCustomConfigPresenter(TaskModule instance, TaskViewData taskViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.proviceProjectCustomConfigPresenter(taskViewData));
  }
}
