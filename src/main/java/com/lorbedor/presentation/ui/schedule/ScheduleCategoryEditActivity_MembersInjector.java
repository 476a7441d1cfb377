/*
 * Gives a ScheduleCategoryEditActivity its edit presenter by writing mCategoryEditPresenter
 * directly, so that field cannot be private. Each injectMembers call fetches a presenter from the
 * provider and passes it to the static injectMCategoryEditPresenter. A caller can also use that
 * method to set a presenter it already holds. Injecting the same activity twice overwrites the
 * earlier presenter.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCategoryEditActivity_MembersInjector implements MembersInjector<ScheduleCategoryEditActivity> {
  private final Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider;

  public ScheduleCategoryEditActivity_MembersInjector(Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider) {  
    this.mCategoryEditPresenterProvider = mCategoryEditPresenterProvider;
  }

  public static MembersInjector<ScheduleCategoryEditActivity> create(Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider) {  
      return new ScheduleCategoryEditActivity_MembersInjector(mCategoryEditPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCategoryEditActivity instance) {  
    injectMCategoryEditPresenter(instance, mCategoryEditPresenterProvider.get());
  }

  public static void injectMCategoryEditPresenter(ScheduleCategoryEditActivity instance, IScheduleCategoryEditPresenter mCategoryEditPresenter) {  
    instance.mCategoryEditPresenter = mCategoryEditPresenter;
  }
}
