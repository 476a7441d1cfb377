/*
 * Dagger factory that supplies the Activity held by an ActivityModule. Both get() and the static
 * activity() call module.activity(), and a null result is rejected with a NullPointerException
 * instead of being injected.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static Activity activity(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.activity());
  }
}
