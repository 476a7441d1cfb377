/*
 * Dagger factory for the comment-file presenter. get pulls schedule and discussion view data from
 * their providers and passes them with the module to the static provide method, which calls the
 * module's @Provides method and rejects a null result.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedlueCommentFilePresenterFactory implements Factory<ISchedlueCommentFilePresenter> {
  private final ScheduleModule module;
  /**
   * Providers are held rather than values, so dependencies are resolved on each get call, not when
   * the factory is built.
   */
  private final Provider<ScheduleViewData> scheduleViewDataProvider;
  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public ISchedlueCommentFilePresenter get() {
    // Keeps no instance of its own, so each call runs the module method again and returns whatever
    // it builds.
    return provideSchedlueCommentFilePresenter(module, scheduleViewDataProvider.get(), discussionViewDataProvider.get());
  }

  public static ScheduleModule_ProvideSchedlueCommentFilePresenterFactory create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    return new ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(module, scheduleViewDataProvider, discussionViewDataProvider);
  }

  public static ISchedlueCommentFilePresenter provideSchedlueCommentFilePresenter(ScheduleModule instance, ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the @Provides method is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedlueCommentFilePresenter(scheduleViewData, discussionViewData));
  }
}
