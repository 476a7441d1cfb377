package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiConfigModule {

    @Provides
    @Singleton
    IAppParam provideAppParam() {
        return new IAppParam() {
            @Override
            public String getAppKey() {
                return "YOUR_APP_KEY";
            }

            @Override
            public String getAppSecret() {
                return "YOUR_APP_SECRET";
            }
        };
    }

    @Provides
    @Singleton
    IAppUrl provideAppUrl() {
        return new IAppUrl() {
            @Override
            public String getHttpHostAddress() {
                // read on every call, so a base address chosen at run time is seen
                return NetConstant.API;
            }
        };
    }
}
