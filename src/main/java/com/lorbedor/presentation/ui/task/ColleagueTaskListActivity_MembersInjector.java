/*
 * Injects both presenter fields of ColleagueTaskListActivity from two providers. The field
 * inherited from StarTaskListActivity is set through that class's static injector. The class's own
 * mPresenter is then set from the second provider. Each injectMembers call takes a fresh get()
 * from each provider, so the bindings decide whether the two fields share one instance.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColleagueTaskListActivity_MembersInjector implements MembersInjector<ColleagueTaskListActivity> {
  private final Provider<IStarTaskListPresenter> supertypePresenterProvider1;

  private final Provider<IColleagueTaskListPresenter> mPresenterProvider;

  public ColleagueTaskListActivity_MembersInjector(
      Provider<IStarTaskListPresenter> supertypePresenterProvider1, Provider<IColleagueTaskListPresenter> mPresenterProvider) {
    this.supertypePresenterProvider1 = supertypePresenterProvider1;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ColleagueTaskListActivity> create(
      Provider<IStarTaskListPresenter> supertypePresenterProvider1, Provider<IColleagueTaskListPresenter> mPresenterProvider) {
    return new ColleagueTaskListActivity_MembersInjector(supertypePresenterProvider1, mPresenterProvider);}

  @Override
  public void injectMembers(ColleagueTaskListActivity instance) {
    // The superclass field is filled first and the subclass field second, matching the order of
    // the class hierarchy.
    StarTaskListActivity_MembersInjector.injectMPresenter(instance, supertypePresenterProvider1.get());
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the subclass field and leaves the inherited presenter as it is.
   */
  public static void injectMPresenter(ColleagueTaskListActivity instance, IColleagueTaskListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
