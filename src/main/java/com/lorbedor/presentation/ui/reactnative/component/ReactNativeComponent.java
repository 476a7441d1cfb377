package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;
import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ViewDataModule.class,
                ReactNativeModule.class
        })
public interface ReactNativeComponent {
    void inject(AttachmentUploadActivity activity);
}
