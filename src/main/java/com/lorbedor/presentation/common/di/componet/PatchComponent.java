package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetNumberService;

import dagger.Component;

/**
 * Injects the background services with the patches (sync jobs) they run.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface PatchComponent {
    void inject(ContactIntentService service);

    void inject(GroupIntentService service);

    void inject(OnBoardIntentService service);

    void inject(GetQrCodeResultService service);

    void inject(UnReadCountIntentService service);

    void inject(WidgetCustomBtnService service);

    void inject(WidgetNumberService service);
}
