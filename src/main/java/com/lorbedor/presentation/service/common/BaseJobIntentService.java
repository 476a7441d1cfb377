package com.lorbedor.presentation.service.common;

import androidx.core.app.JobIntentService;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * Base of the app's job intent services (enqueued with enqueueWork): the application graph and its utilities.
 */
public abstract class BaseJobIntentService extends JobIntentService {

    protected ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    protected UtilComponent util() {
        return getApplicationComponent();
    }
}
