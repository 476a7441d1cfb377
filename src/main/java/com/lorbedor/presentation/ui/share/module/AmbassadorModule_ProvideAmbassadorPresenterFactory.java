/*
 * Dagger factory that creates the ambassador presenter by calling the module's
 * provideAmbassadorPresenter with AmbassadorData obtained from a provider.
 */
package com.lorbedor.presentation.ui.share.module;

import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmbassadorModule_ProvideAmbassadorPresenterFactory implements Factory<IAmbassadorPresenter> {
  private final AmbassadorModule module;

  private final Provider<AmbassadorData> dataProvider;

  public AmbassadorModule_ProvideAmbassadorPresenterFactory(AmbassadorModule module,
      Provider<AmbassadorData> dataProvider) {  
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAmbassadorPresenter get() {  
    // Each get asks dataProvider again and calls the module again. Any reuse of the result depends
    // on a caching wrapper such as the component's DoubleCheck.
    return provideAmbassadorPresenter(module, dataProvider.get());
  }

  public static AmbassadorModule_ProvideAmbassadorPresenterFactory create(AmbassadorModule module,
      Provider<AmbassadorData> dataProvider) {  
    return new AmbassadorModule_ProvideAmbassadorPresenterFactory(module, dataProvider);
  }

  public static IAmbassadorPresenter provideAmbassadorPresenter(AmbassadorModule instance,
      AmbassadorData data) {  
    // A null result from the module's method makes checkNotNullFromProvides throw rather than hand
    // null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAmbassadorPresenter(data));
  }
}
