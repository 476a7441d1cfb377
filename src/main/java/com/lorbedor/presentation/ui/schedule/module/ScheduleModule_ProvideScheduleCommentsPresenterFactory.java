/*
 * Dagger factory for the comments presenter. get resolves ScheduleViewData and DiscussionViewData
 * from their providers, in that order, and hands them with the module to the static provide
 * method, which null-checks what the module returns.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCommentsPresenterFactory implements Factory<IScheduleCommentsPresenter> {
  private final ScheduleModule module;
  /**
   * Both providers are kept so dependencies are fetched at each get. Their order must match the
   * module method's parameters.
   */
  private final Provider<ScheduleViewData> scheduleViewDataProvider;
  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public ScheduleModule_ProvideScheduleCommentsPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IScheduleCommentsPresenter get() {
    // Calls each provider once per get and creates a presenter through the module. Nothing is
    // cached by this factory.
    return provideScheduleCommentsPresenter(module, scheduleViewDataProvider.get(), discussionViewDataProvider.get());
  }

  public static ScheduleModule_ProvideScheduleCommentsPresenterFactory create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCommentsPresenterFactory(module, scheduleViewDataProvider, discussionViewDataProvider);
  }

  public static IScheduleCommentsPresenter provideScheduleCommentsPresenter(ScheduleModule instance, ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleCommentsPresenter(scheduleViewData, discussionViewData));
  }
}
