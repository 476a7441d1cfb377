package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import com.lorbedor.data.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity a screen's component is built for.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return mActivity;
    }
}
