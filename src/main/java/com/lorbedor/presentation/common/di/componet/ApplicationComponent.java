package com.lorbedor.presentation.common.di.componet;

import android.content.Context;

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;

import javax.inject.Singleton;

import dagger.Component;

import retrofit2.Retrofit;

/**
 * The application-wide graph, held by the Application. Every screen's component depends on it, and
 * it serves as the {@link UtilComponent} too.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        RepositoryModule.class,
        ApiServiceModule.class,
        ApiConfigModule.class,
        DataSourceModule.class,
        UtilModule.class
})
public interface ApplicationComponent extends UtilComponent {
    Context context();

    GlobalEntity globalEntity();

    IAppParam appParam();

    Retrofit retrofit();

    void inject(BaseActivity2V2 activity);

    void inject(BaseActivity3V2 activity);

    void inject(BaseActivityNoShadowV2 activity);

    void inject(BaseActivityV2 activity);

    void inject(BaseEditImageActivityV2 activity);

    void inject(BaseFragmentNoShdow fragment);
}
