/*
 * Factory that supplies an INewCooperationV5Presenter. It holds the module and five view-data
 * providers, for schedule list, task, post, knowledge and company. On each get it resolves every
 * provider and passes the results to CooperationModule.provideNewCooperationV5Presenter through
 * the static provide method. Nothing is cached here, so repeated get calls resolve all five
 * dependencies again and call the module again each time.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CooperationModule_ProvideNewCooperationV5PresenterFactory implements Factory<INewCooperationV5Presenter> {
  private final CooperationModule module;

  /**
   * Provides ScheduleListViewData, even though the name says scheduleViewData, which matches the
   * module's parameter name.
   */
  private final Provider<ScheduleListViewData> scheduleViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<PostViewData> postViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public CooperationModule_ProvideNewCooperationV5PresenterFactory(
      CooperationModule module,
      Provider<ScheduleListViewData> scheduleViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.postViewDataProvider = postViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public INewCooperationV5Presenter get() {
    // The five providers are resolved left to right in the module's parameter order. Reordering
    // them would not compile unless the types were changed as well, because each position expects
    // a different type.
    return provideNewCooperationV5Presenter(module, scheduleViewDataProvider.get(), taskViewDataProvider.get(), postViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static CooperationModule_ProvideNewCooperationV5PresenterFactory create(
      CooperationModule module,
      Provider<ScheduleListViewData> scheduleViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // The parameters are passed in constructor order. Adding a dependency to the module method
    // means adding a provider field, a constructor parameter and an argument here, all in the same
    // position.
    return new CooperationModule_ProvideNewCooperationV5PresenterFactory(module, scheduleViewDataProvider, taskViewDataProvider, postViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
  }

  public static INewCooperationV5Presenter provideNewCooperationV5Presenter(CooperationModule instance,
      ScheduleListViewData scheduleViewData, TaskViewData taskViewData,
      PostViewData postViewData, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
    // checkNotNullFromProvides throws if the module returns null, so callers of this method never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideNewCooperationV5Presenter(scheduleViewData, taskViewData, postViewData, knowledgeViewData, companyViewData));
  }
}
