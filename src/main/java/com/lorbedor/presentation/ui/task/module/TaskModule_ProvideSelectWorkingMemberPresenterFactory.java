/*
 * Supplies an ISelectWorkingMemberPresenter from TaskModule, built from a TaskViewData and a
 * ContactViewData that are read from their providers at request time. The constructor and create()
 * only store the module and both providers; get() fetches the values and hands them to the static
 * provideSelectWorkingMemberPresenter, which makes the single module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideSelectWorkingMemberPresenterFactory implements Factory<ISelectWorkingMemberPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public TaskModule_ProvideSelectWorkingMemberPresenterFactory(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  /**
   * The task provider is read before the contact provider, following Java's left-to-right argument
   * order; nothing is cached.
   */
  @Override
  public ISelectWorkingMemberPresenter get() {
    return provideSelectWorkingMemberPresenter(module, taskViewDataProvider.get(), contactViewDataProvider.get());
  }

  public static TaskModule_ProvideSelectWorkingMemberPresenterFactory create(
      TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new TaskModule_ProvideSelectWorkingMemberPresenterFactory(module, taskViewDataProvider, contactViewDataProvider);
  }

  /**
   * Null from the module method leads checkNotNullFromProvides to throw a NullPointerException.
   */
  public static ISelectWorkingMemberPresenter provideSelectWorkingMemberPresenter(
      TaskModule instance, TaskViewData taskViewData, ContactViewData contactViewData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSelectWorkingMemberPresenter(taskViewData, contactViewData));
  }
}
