/*
 * Assigns a presenter to CreateEmptyTemplateProjectActivity.mPresenter, the field that activity
 * reads in bindPresenter and in its click and menu handlers. injectMembers pulls one presenter
 * from the provider per call. injectMPresenter assigns a given instance directly, and create wraps
 * a provider in a new injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEmptyTemplateProjectActivity_MembersInjector implements MembersInjector<CreateEmptyTemplateProjectActivity> {
  private final Provider<ICreateTemplateProjectPresenter> mPresenterProvider;

  public CreateEmptyTemplateProjectActivity_MembersInjector(Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateEmptyTemplateProjectActivity> create(Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {  
      return new CreateEmptyTemplateProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateEmptyTemplateProjectActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateEmptyTemplateProjectActivity instance, ICreateTemplateProjectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
