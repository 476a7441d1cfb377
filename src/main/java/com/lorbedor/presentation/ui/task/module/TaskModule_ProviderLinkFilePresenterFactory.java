/*
 * Supplies an ILinkFilePresenter to Dagger from two inputs, a KnowledgeViewData and a
 * TaskViewData, each taken from its own provider and passed to
 * TaskModule.providerLinkFilePresenter. Dependencies are fixed through create or the constructor,
 * and get performs the lookup. The static method contains the module call and null check, so it is
 * usable without a factory instance.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProviderLinkFilePresenterFactory implements Factory<ILinkFilePresenter> {
    private final TaskModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProviderLinkFilePresenterFactory(TaskModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    public ILinkFilePresenter get() {
        // Asks both providers on every call, knowledge data before task data, since Java evaluates
        // arguments left to right; no result is cached here.
        return providerLinkFilePresenter(this.module, this.knowledgeViewDataProvider.get(), this.taskViewDataProvider.get());
    }

    public static TaskModule_ProviderLinkFilePresenterFactory create(TaskModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProviderLinkFilePresenterFactory(module, knowledgeViewDataProvider, taskViewDataProvider);
    }

    public static ILinkFilePresenter providerLinkFilePresenter(TaskModule instance, KnowledgeViewData knowledgeViewData, TaskViewData TaskViewData) {
        // A null return from the module raises a NullPointerException, so get never yields null.
        return Preconditions.checkNotNullFromProvides(instance.providerLinkFilePresenter(knowledgeViewData, TaskViewData));
    }
}
