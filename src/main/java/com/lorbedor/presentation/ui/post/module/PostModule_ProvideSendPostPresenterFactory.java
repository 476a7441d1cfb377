/*
 * Dagger factory for ISendPostPresenter, the widest provider in the module. It stores the module
 * and six view-data providers covering post, task, worksheet, discussion, knowledge and company
 * data. Each get() resolves all six in that order and passes them to the module's provide method.
 * A static helper makes that call and throws if the module returns null. create and the
 * constructor take the same arguments, so either can build the factory.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvideSendPostPresenterFactory implements Factory<ISendPostPresenter> {
  private final PostModule module;

  /**
   * Each provider is kept rather than its value, so a fresh lookup happens on every get().
   */
  private final Provider<PostViewData> postViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * The parameter order here must match create and the module method, because the values are
   * passed on by position.
   */
  public PostModule_ProvideSendPostPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendPostPresenter get() {
    // The six providers are resolved left to right in the module's parameter order. The factory
    // itself caches nothing, so repeated calls reach the module each time.
    return provideSendPostPresenter(module, postViewDataProvider.get(), taskViewDataProvider.get(), worksheetViewDataProvider.get(), discussionViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static PostModule_ProvideSendPostPresenterFactory create(PostModule module,
      Provider<PostViewData> postViewDataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new PostModule_ProvideSendPostPresenterFactory(module, postViewDataProvider, taskViewDataProvider, worksheetViewDataProvider, discussionViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
  }

  /**
   * Callers that already hold all six values can build the presenter here without creating a
   * factory.
   */
  public static ISendPostPresenter provideSendPostPresenter(PostModule instance,
      PostViewData postViewData, TaskViewData taskViewData,
      WorksheetViewData worksheetViewData, DiscussionViewData discussionViewData,
      KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
    // A null presenter from the module fails here instead of reaching an injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideSendPostPresenter(postViewData, taskViewData, worksheetViewData, discussionViewData, knowledgeViewData, companyViewData));
  }
}
