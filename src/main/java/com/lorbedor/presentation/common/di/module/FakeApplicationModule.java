package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Stands in for {@link ApplicationModule} where a graph is built without an Application handed in
 * (UtilComponent): takes the running application.
 */
@Module
public class FakeApplicationModule {

    @Provides
    @Singleton
    Application provideApplication() {
        return LorbedorApp.getInstance();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return LorbedorApp.getContext();
    }
}
