/*
 * Builds LinkFilePresenter instances for Dagger from providers of KnowledgeViewData and
 * TaskViewData. get asks both providers for values on every call and passes them to newInstance,
 * so each call returns a new presenter. create only wraps the two providers in a new factory.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkFilePresenter_Factory<T extends ILinkFileView>
    implements Factory<LinkFilePresenter<T>> {
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public LinkFilePresenter_Factory(
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public LinkFilePresenter<T> get() {
    // Arguments must follow the constructor's order, knowledge data first and task data second,
    // because the two types are passed by position.
    return newInstance(knowledgeViewDataProvider.get(), taskViewDataProvider.get());
  }

  public static <T extends ILinkFileView> LinkFilePresenter_Factory<T> create(
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new LinkFilePresenter_Factory<T>(knowledgeViewDataProvider, taskViewDataProvider);
  }

  public static <T extends ILinkFileView> LinkFilePresenter<T> newInstance(
      KnowledgeViewData knowledgeViewData,
      TaskViewData taskViewData) {
    return new LinkFilePresenter<T>(knowledgeViewData, taskViewData);
  }
}
