package com.lorbedor.presentation.service.common;

import android.app.Service;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * Base of the app's started services: the application graph and its utilities.
 */
public abstract class BaseService extends Service {

    protected ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    protected UtilComponent util() {
        return getApplicationComponent();
    }
}
