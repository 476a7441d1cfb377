package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Auto Generated Class
 * DO NOT MODERATE
 */
public class OnBoardIntentServiceBundler {

  public static final String TAG = "OnBoardIntentServiceBundler";

  public static void restoreState(OnBoardIntentService object, Bundle state) {
    if (state == null || object == null) return;
  }

  public static Bundle saveState(OnBoardIntentService object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a parser over a null bundle, so isNull() reports true instead of
   * throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public  Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * The intent carries an empty extras bundle because Keys defines no entries.
     */
    public  Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, OnBoardIntentService.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      // Uses startService directly, not the job queue used by OnBoardIntentService.enqueueWork.
      context.startService(intent(context));
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(OnBoardIntentService object) {
    }

    public boolean isNull() {
      return bundle == null;
    }

  }
}
