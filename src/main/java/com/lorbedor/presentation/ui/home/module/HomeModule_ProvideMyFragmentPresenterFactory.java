/*
 * Supplies IMyFragmentPresenter instances from the HomeModule and one Provider for the
 * current-user view data. get() resolves that Provider and hands the value to the static
 * provideMyFragmentPresenter, which calls the module and throws NullPointerException on a null
 * result.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMyFragmentPresenterFactory implements Factory<IMyFragmentPresenter> {
  private final HomeModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public HomeModule_ProvideMyFragmentPresenterFactory(HomeModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IMyFragmentPresenter get() {
    // The Provider is asked on every call and its value is never cached here.
    return provideMyFragmentPresenter(module, curUserViewDataProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static HomeModule_ProvideMyFragmentPresenterFactory create(HomeModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new HomeModule_ProvideMyFragmentPresenterFactory(module, curUserViewDataProvider);
  }

  public static IMyFragmentPresenter provideMyFragmentPresenter(HomeModule instance,
      CurUserViewData curUserViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyFragmentPresenter(curUserViewData));
  }
}
