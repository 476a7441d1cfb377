/*
 * Supplies DiscussionViewData: get() takes an IDiscussionRepository from the stored provider and
 * passes it, with the stored ViewDataModule, to provideDiscussionViewData, which calls the module
 * and rejects a null result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDiscussionViewDataFactory implements Factory<DiscussionViewData> {
  private final ViewDataModule module;

  private final Provider<IDiscussionRepository> discussionRepositoryProvider;

  public ViewDataModule_ProvideDiscussionViewDataFactory(ViewDataModule module,
      Provider<IDiscussionRepository> discussionRepositoryProvider) {
    this.module = module;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
  }

  @Override
  public DiscussionViewData get() {
    // Nothing is cached here: each call repeats the provider lookup and the module call, so any
    // sharing of instances comes from the provider or module passed in.
    return provideDiscussionViewData(module, discussionRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideDiscussionViewDataFactory create(ViewDataModule module,
      Provider<IDiscussionRepository> discussionRepositoryProvider) {
    return new ViewDataModule_ProvideDiscussionViewDataFactory(module, discussionRepositoryProvider);
  }

  public static DiscussionViewData provideDiscussionViewData(ViewDataModule module,
      IDiscussionRepository discussionRepository) {
    // A null returned by the module becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideDiscussionViewData(discussionRepository));
  }
}
