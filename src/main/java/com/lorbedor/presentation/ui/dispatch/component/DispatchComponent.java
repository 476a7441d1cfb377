package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                KnowledgeModule.class,
                ViewDataModule.class
        })
public interface DispatchComponent {
    void inject(FileDispatchAuthorityEditActivity activity);

    void inject(FileDispatchShareActivity activity);
}
