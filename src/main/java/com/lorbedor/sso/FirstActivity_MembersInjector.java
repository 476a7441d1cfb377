package com.lorbedor.sso;

import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the single sign-on presenter on FirstActivity from its provider.
 */
public final class FirstActivity_MembersInjector implements MembersInjector<FirstActivity> {
  private final Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider;

  public FirstActivity_MembersInjector(Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
    this.mISSOAccountPresenterProvider = mISSOAccountPresenterProvider;
  }

  public static MembersInjector<FirstActivity> create(Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
    return new FirstActivity_MembersInjector(mISSOAccountPresenterProvider);
  }

  @Override
  public void injectMembers(FirstActivity instance) {
    injectMISSOAccountPresenter(instance, mISSOAccountPresenterProvider.get());
  }

  public static void injectMISSOAccountPresenter(FirstActivity instance, ISSOAccountPresenter mISSOAccountPresenter) {
    instance.mISSOAccountPresenter = mISSOAccountPresenter;
  }
}
