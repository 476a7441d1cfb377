/*
 * Dagger members injector that puts the presenter into the activity's @Inject field. injectMembers
 * fetches one presenter from the provider on each call and assigns it directly, so a fresh or
 * shared instance depends on how the provider is scoped.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTemplateProjectActivity_MembersInjector implements MembersInjector<CreateTemplateProjectActivity> {
  private final Provider<ICreateTemplateProjectPresenter> mPresenterProvider;

  public CreateTemplateProjectActivity_MembersInjector(Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateTemplateProjectActivity> create(Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    return new CreateTemplateProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateTemplateProjectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a component can inject a presenter it already holds without building an injector.
   */
  public static void injectMPresenter(CreateTemplateProjectActivity instance,
      ICreateTemplateProjectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
