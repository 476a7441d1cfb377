/*
 * Declares the component that injects the login-flow activities. It takes bindings from the
 * application component and from the activity, login and view-data modules, and extends
 * ActivityComponent.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ActivityComponent;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.module.LoginModule;

import dagger.Component;

/**
 * Bindings marked with the same per-activity scope are created once per component instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
    modules = {
        ActivityModule.class,
        LoginModule.class,
        ViewDataModule.class
    })
public interface LoginComponent extends ActivityComponent{

  // Each method fills that activity's injected fields, and it must run before the activity reads
  // them.
  void inject(WelcomeActivity activity);
  void inject(LoginActivity activity);
  void inject(RouterActivity activity);
  void inject(PrivateDeploySettingActivity activity);
  void inject(PrivateApiHistoryActivity activity);
  void inject(ChangePwdForFirstLoginActivity activity);

}
