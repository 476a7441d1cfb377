package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                HomeModule.class,
                ChatModule.class,
                ViewDataModule.class
        })
public interface HomeComponent {
    void inject(OldHomeActivity activity);
    void inject(NewHomeActivity activity);
    void inject(MyFragment activity);
    void inject(NewMessageTabFragment activity);
    void inject(MyHomeAppsFragment activity);
    void inject(MyHomeAppsV2Fragment activity);
    void inject(HomeAppGroupListActivity activity);
    void inject(HomeGroupDetailActivity activity);
}
